/*
 * Runs a server-side attempt by one player to feed the held item to another. tryFeed checks that
 * both players are alive and the feeder is not a spectator, then offers the stack to
 * SpecialFoodHandler. Only when that returns PASS does it apply the normal checks for food, a
 * target who is not full, and cooldown. A normal feed starts the cooldown, records stats, restores
 * hunger, applies the item's consume effects and plays sound and particles before taking one item.
 * Both paths record stats through FeedStatsSavedData whenever the result is SUCCESS.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeeder {

    public static InteractionResult tryFeed(Player feeder, Player target, InteractionHand hand) {
        // The client side returns PASS at once, so every change below happens only on the server.
        if (feeder.level().isClientSide()) return InteractionResult.PASS;
        if (!validateBasicConditions(feeder, target, hand)) return InteractionResult.PASS;

        var stack = feeder.getItemInHand(hand);

        // Check Special Food Handler
        InteractionResult specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, target, stack, hand);
        // Special handlers run before validateItemAndPlayer, so its FOOD, self-feed and hunger
        // checks do not apply to them; a FAIL, which a special handler returns on cooldown, is
        // passed back without stats.
        if (specialResult != InteractionResult.PASS) {
            // Record stats ONLY if special food was successful
            if (specialResult == InteractionResult.SUCCESS) {
                recordStats(feeder, target);
            }
            return specialResult;
        }

        if (!validateItemAndPlayer(stack, feeder, target)) return InteractionResult.PASS;
        if (!validateCooldown(feeder)) return InteractionResult.PASS;

        return executeFeeding(feeder, target, stack, hand);
    }

    private static void recordStats(Player feeder, Player target) {
        if (feeder.level() instanceof ServerLevel serverLevel) {
            FeedStatsSavedData stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.getUUID());
            stats.incrementEatenCount(target.getUUID());
        }
    }
    
    private static boolean validateBasicConditions(Player feeder, Player target, InteractionHand hand) {
        return feeder != null && target != null && hand != null && feeder.isAlive() && target.isAlive() && !feeder.isSpectator();
    }

    private static boolean validateItemAndPlayer(ItemStack stack, Player feeder, Player target) {
        // The target's food level must be below 20, a full hunger bar; at 20 the item is not used.
        return !stack.isEmpty() && feeder != target && stack.get(DataComponents.FOOD) != null &&
                target.getFoodData().getFoodLevel() < 20 && feeder.level() instanceof ServerLevel;
    }

    private static boolean validateCooldown(Player feeder) {
        return CooldownManager.canFeed(feeder.getUUID());
    }

    /**
     * The cooldown is recorded first and the stack is shrunk last, after feedPlayer and
     * applyFoodEffects have read its components.
     */
    private static InteractionResult executeFeeding(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        CooldownManager.recordFeed(feeder.getUUID());
        recordStats(feeder, target); // Record stats for normal feeding
        feedPlayer(target, stack);
        applyFoodEffects(target, stack);
        playFoodEffects(target);

        feeder.swing(hand, true);
        consumeItem(feeder, stack);
        return InteractionResult.SUCCESS;
    }

    private static void consumeItem(Player feeder, ItemStack stack) {
        // Creative feeders keep the item.
        if (!feeder.isCreative()) {
            stack.shrink(1);
        }
    }

    private static void feedPlayer(Player target, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) {
            target.getFoodData().eat(food.nutrition(), food.saturation());
        }
    }

    private static void applyFoodEffects(Player target, ItemStack stack) {
        if (target == null || stack == null) return;
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) {
            applyConsumeEffects(target, stack, consumable);
            // Hearts are only tried for items that have a consumable component.
            spawnRandomHeartParticles(target);
        }
    }
    
    private static void applyConsumeEffects(Player target, ItemStack stack, Consumable consumable) {
        RandomSource random = target.getRandom();
        // Status-effect entries are rolled here against their probability; every other effect type
        // runs its own apply on the target.
        for (ConsumeEffect effect : consumable.onConsumeEffects()) {
            if (effect instanceof ApplyStatusEffectsConsumeEffect applyEffect) {
                applyStatusEffect(target, applyEffect, random);
            } else {
                effect.apply(target.level(), stack, target);
            }
        }
    }

    private static void applyStatusEffect(Player target, ApplyStatusEffectsConsumeEffect applyEffect, RandomSource random) {
        // nextFloat is in [0, 1), so a probability of 1.0 always applies and 0.3 applies on about
        // three rolls in ten; all effects in one entry share a single roll.
        if (random.nextFloat() < applyEffect.probability()) {
            // Each instance is copied, so the target gets its own effect object rather than the
            // item's.
            applyEffect.effects().forEach(instance -> target.addEffect(new MobEffectInstance(instance)));
        }
    }

    private static void spawnRandomHeartParticles(Player target) {
        // About a 5% chance per feed: a roll below 0.05 sends 5 heart particles one block above
        // the target's feet, spread 0.5 on each axis.
        if (target.getRandom().nextFloat() < 0.05F && target.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.HEART, target.getX(), target.getY() + 1, target.getZ(), 5, 0.5, 0.5, 0.5, 0.0);
        }
    }

    private static void playFoodEffects(Player target) {
        if (target == null) return;
        playBurpSound(target);
        spawnHappyVillagerParticles(target);
    }
    
    private static void playBurpSound(Player target) {
        try {
            // The pitch is 0.9 plus up to 0.2, so it falls between 0.9 and 1.1; a roll of 0.5
            // gives 1.0. Any exception from playing the sound is swallowed.
            float pitch = 0.9F + (target.getRandom().nextFloat() * 0.2F);
            target.playSound(SoundEvents.PLAYER_BURP, 1.0F, pitch);
        } catch (Exception e) {}
    }

    private static void spawnHappyVillagerParticles(Player target) {
        if (target.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.getX(), target.getY() + 1, target.getZ(), 5, 0.5, 0.5, 0.5, 0.0);
        }
    }
}

/*
 * Handles three item kinds that bypass the normal feeding path: items whose display name marks
 * them as eternal, stews, and milk buckets. tryHandleSpecialFood tests them in that order and
 * returns PASS for anything else, which lets PlayerFeeder continue. Each handler returns FAIL
 * while the feeder is on cooldown. Otherwise it starts the cooldown, applies its effect to the
 * target and plays sound and particles. Eternal food is never used up; stews and milk take one
 * item in survival and hand back the empty bowl or bucket.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class SpecialFoodHandler {

    public static InteractionResult tryHandleSpecialFood(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        // The name test comes first, so a stew whose name matches is handled as eternal food and
        // is not used up.
        if (isEternalFood(stack)) return handleEternalFood(feeder, target, stack, hand);
        if (isStew(stack)) return handleStew(feeder, target, stack, hand);
        if (stack.getItem() == Items.MILK_BUCKET) return handleMilkBucket(feeder, target, stack, hand);
        return InteractionResult.PASS;
    }

    private static boolean isEternalFood(ItemStack stack) {
        // This is the lower-cased display name, which includes any custom name; a stack named
        // "Infinite Bread" becomes "infinite bread" and matches.
        String name = stack.getHoverName().getString().toLowerCase();
        return name.contains("eternal") || name.contains("infinite");
    }

    private static boolean isStew(ItemStack stack) {
        return stack.getItem() == Items.MUSHROOM_STEW || stack.getItem() == Items.RABBIT_STEW || stack.getItem() == Items.BEETROOT_SOUP || stack.getItem() == Items.SUSPICIOUS_STEW;
    }

    private static InteractionResult handleEternalFood(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.getUUID())) return InteractionResult.FAIL;
        FoodProperties food = stack.get(DataComponents.FOOD);
        // Without a FOOD component this returns PASS, so PlayerFeeder falls through to its normal
        // checks, which then reject the stack as well.
        if (food == null) return InteractionResult.PASS;
        // A full bar of 20 blocks feeding unless the food can always be eaten.
        if (target.getFoodData().getFoodLevel() >= 20 && !food.canAlwaysEat()) return InteractionResult.PASS;

        CooldownManager.recordFeed(feeder.getUUID());
        applyNutrition(target, stack);
        applyEffects(target, stack);
        playEffects(target, true);
        feeder.swing(hand, true);
        // The stack is left unchanged, which is what keeps eternal food from running out.
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult handleStew(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.getUUID())) return InteractionResult.FAIL;
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return InteractionResult.PASS;
        if (target.getFoodData().getFoodLevel() >= 20 && !food.canAlwaysEat()) return InteractionResult.PASS;

        CooldownManager.recordFeed(feeder.getUUID());
        applyNutrition(target, stack);
        applyEffects(target, stack);
        // Suspicious stew also adds the effects stored on the stack, after the consumable's own
        // effects.
        if (stack.getItem() == Items.SUSPICIOUS_STEW) applySuspiciousStewEffects(target, stack);
        playEffects(target, true);
        feeder.swing(hand, true);

        if (!feeder.isCreative()) {
            stack.shrink(1);
            ItemStack bowl = new ItemStack(Items.BOWL);
            // If the shrink emptied the stack, the bowl takes its place in the same hand;
            // otherwise the bowl goes to the inventory, or is dropped at the feeder when the
            // inventory is full.
            if (stack.isEmpty()) feeder.setItemInHand(hand, bowl);
            else if (!feeder.getInventory().add(bowl)) feeder.drop(bowl, false);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Milk needs no FOOD component and skips the hunger check; it clears every active effect on
     * the target.
     */
    private static InteractionResult handleMilkBucket(Player feeder, Player target, ItemStack stack, InteractionHand hand) {
        if (!CooldownManager.canFeed(feeder.getUUID())) return InteractionResult.FAIL;
        CooldownManager.recordFeed(feeder.getUUID());
        target.removeAllEffects();
        playEffects(target, false);
        feeder.swing(hand, true);
        if (!feeder.isCreative()) {
            stack.shrink(1);
            ItemStack bucket = new ItemStack(Items.BUCKET);
            if (stack.isEmpty()) feeder.setItemInHand(hand, bucket);
            else if (!feeder.getInventory().add(bucket)) feeder.drop(bucket, false);
        }
        return InteractionResult.SUCCESS;
    }

    private static void applyNutrition(Player target, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null) target.getFoodData().eat(food.nutrition(), food.saturation());
    }

    private static void applyEffects(Player target, ItemStack stack) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) {
            RandomSource random = target.getRandom();
            for (ConsumeEffect effect : consumable.onConsumeEffects()) {
                if (effect instanceof ApplyStatusEffectsConsumeEffect applyEffect) {
                    // This rolls the same way as PlayerFeeder: a roll in [0, 1) below the entry's
                    // probability applies copies of all of its effects.
                    if (random.nextFloat() < applyEffect.probability()) applyEffect.effects().forEach(instance -> target.addEffect(new MobEffectInstance(instance)));
                } else {
                    effect.apply(target.level(), stack, target);
                }
            }
        }
    }

    private static void applySuspiciousStewEffects(Player target, ItemStack stack) {
        SuspiciousStewEffects effects = stack.get(DataComponents.SUSPICIOUS_STEW_EFFECTS);
        if (effects != null) {
            for (SuspiciousStewEffects.Entry entry : effects.effects()) {
                // Each entry builds its own effect instance, so the stack's data is only read.
                target.addEffect(entry.createEffectInstance());
            }
        }
    }

    /**
     * When isFood is true the burp plays at a pitch from 0.9 to 1.1; otherwise the drink sound
     * plays at half volume. Sound exceptions are swallowed, so the particles still spawn.
     */
    private static void playEffects(Player target, boolean isFood) {
        try {
            if (isFood) {
                float pitch = 0.9F + (target.getRandom().nextFloat() * 0.2F);
                target.playSound(SoundEvents.PLAYER_BURP, 1.0F, pitch);
            } else {
                // GENERIC_DRINK is a registry holder, so .value() gives the SoundEvent
                target.playSound(SoundEvents.GENERIC_DRINK.value(), 0.5F, 1.0F);
            }
        } catch (Exception e) {}

        if (target.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.getX(), target.getY() + 1, target.getZ(), 5, 0.5, 0.5, 0.5, 0.0);
        }
    }
}

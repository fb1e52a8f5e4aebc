// Stand-in for Minecraft's Player: an offline-mode UUID, food, effects, two hands and an inventory.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Level level;
    private final String name;
    private final double x;
    private final RandomSource random = new RandomSource();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    public final Map<String, MobEffectInstance> effects = new LinkedHashMap<>();

    protected Player(Level level, String name, double x) {
        this.level = level;
        this.name = name;
        this.x = x;
    }

    public Level level() { return level; }
    public Component getName() { return Component.literal(name); }
    public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public double getX() { return x; }
    /**
     * Fixed height 64 and z 0 here, where Minecraft gives the entity's position.
     */
    public double getY() { return 64; }
    public double getZ() { return 0; }
    public RandomSource getRandom() { return random; }
    public FoodData getFoodData() { return foodData; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    // Always alive, in survival
    public boolean isAlive() { return true; }
    public boolean isSpectator() { return false; }
    public boolean isCreative() { return false; }
    /**
     * Replaces a stored effect of the same name, returning false only if that very instance was
     * stored; Minecraft merges with an existing effect instead.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.put(effect.effect(), effect) != effect; }
    public void removeAllEffects() { effects.clear(); }
    public void swing(InteractionHand hand, boolean updateSelf) {}
    public void playSound(SoundEvent sound, float volume, float pitch) { System.out.println("[sound] " + sound.location() + " at " + name); }
    /**
     * Only prints; no item is thrown into the world as in Minecraft.
     */
    public void drop(ItemStack stack, boolean includeThrower) { System.out.println("[drop] " + name + " drops " + stack); }

    // A right-click: the first callback whose result is not PASS wins
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        for (UseEntityCallback callback : UseEntityCallback.EVENT.listeners()) {
            InteractionResult result = callback.interact(this, level, hand, entity, null);
            if (result != InteractionResult.PASS) return result;
        }
        return InteractionResult.PASS;
    }

    public static class Inventory extends ArrayList<ItemStack> {
        // 36 slots
        @Override
        public boolean add(ItemStack stack) { return size() < 36 && super.add(stack); }
    }
}

// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class Items {
    private static final Map<String, Item> BY_ID = new HashMap<>();
    public static final Item AIR = register("air");
    public static final Item BREAD = register("bread").set(DataComponents.FOOD, new FoodProperties(5, 6.0F, false));
    public static final Item GOLDEN_APPLE = register("golden_apple").set(DataComponents.FOOD, new FoodProperties(4, 9.6F, true))
            .set(DataComponents.CONSUMABLE, new Consumable(List.of(new ApplyStatusEffectsConsumeEffect(List.of(
                    new MobEffectInstance("regeneration", 100, 1), new MobEffectInstance("absorption", 2400, 0)), 1.0F))));
    public static final Item MUSHROOM_STEW = register("mushroom_stew").set(DataComponents.FOOD, new FoodProperties(6, 7.2F, false));
    public static final Item RABBIT_STEW = register("rabbit_stew").set(DataComponents.FOOD, new FoodProperties(10, 12.0F, false));
    public static final Item BEETROOT_SOUP = register("beetroot_soup").set(DataComponents.FOOD, new FoodProperties(6, 7.2F, false));
    public static final Item SUSPICIOUS_STEW = register("suspicious_stew").set(DataComponents.FOOD, new FoodProperties(6, 7.2F, true))
            .set(DataComponents.SUSPICIOUS_STEW_EFFECTS, new SuspiciousStewEffects(List.of(new SuspiciousStewEffects.Entry("night_vision", 100))));
    /**
     * No components here, though Minecraft's milk bucket has a consumable that clears effects.
     */
    public static final Item MILK_BUCKET = register("milk_bucket");
    public static final Item BOWL = register("bowl");
    public static final Item BUCKET = register("bucket");

    private static Item register(String id) {
        Item item = new Item(id);
        BY_ID.put(id, item);
        return item;
    }

    /**
     * Unknown ids give null here, while Minecraft's item registry falls back to air.
     */
    public static Item byId(String id) { return BY_ID.get(id); }
}

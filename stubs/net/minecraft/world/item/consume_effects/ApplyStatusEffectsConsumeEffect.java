// Stand-in for Minecraft's ApplyStatusEffectsConsumeEffect.
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) implements ConsumeEffect {
    @Override
    public boolean apply(Level level, ItemStack stack, Player entity) {
        if (entity.getRandom().nextFloat() >= probability) return false;
        // Minecraft adds copies and returns whether any took; this adds originals.
        effects.forEach(entity::addEffect);
        return true;
    }
}

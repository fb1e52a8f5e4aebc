// Stand-in for Minecraft's ConsumeEffect.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ConsumeEffect {
    /**
     * Minecraft takes any LivingEntity here.
     */
    boolean apply(Level level, ItemStack stack, Player entity);
}

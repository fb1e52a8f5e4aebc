// Stand-in for Minecraft's EntityHitResult (the game stand-in passes none).
package net.minecraft.world.phys;

public class EntityHitResult {}

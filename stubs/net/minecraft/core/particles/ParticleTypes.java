// Stand-in for Minecraft's ParticleTypes, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String HEART = "heart";
    public static final String HAPPY_VILLAGER = "happy_villager";
}

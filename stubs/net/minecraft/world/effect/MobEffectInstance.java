// Stand-in for Minecraft's MobEffectInstance (amplifier 0 is level I).
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration, int amplifier) {
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }
}

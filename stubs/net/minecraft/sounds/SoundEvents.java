// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent PLAYER_BURP = new SoundEvent("entity.player.burp");
    public static final Holder<SoundEvent> GENERIC_DRINK = new Holder<>(new SoundEvent("entity.generic.drink"));
}

// Stand-in for Minecraft's HolderLookup (the mod passes null).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}

// Stand-in for Minecraft's Tag: saved data, serializable.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {}

// Stand-in for Minecraft's Entity: the players are the only entities here.
package net.minecraft.world.entity;

public abstract class Entity {}

// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final Screen parent;

    /**
     * Minecraft's Screen takes only a title; parent is this stub's own.
     */
    public Screen(Component title, Screen parent) {
        this.title = title;
        this.parent = parent;
    }
}

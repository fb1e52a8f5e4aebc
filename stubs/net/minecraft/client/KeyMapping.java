// Stand-in for Minecraft's KeyMapping: counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final int keyCode;
    private int clickCount;

    /**
     * Name, type and category are ignored here.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { this.keyCode = keyCode; }
    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(String id) {
        public static final Category MISC = new Category("misc");
    }
}

// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();

    public static Minecraft getInstance() { return INSTANCE; }
    public void execute(Runnable task) { task.run(); }
    public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(this)); }

    public void pressKey(int keyCode) {
        KeyMappingHelper.MAPPINGS.stream().filter(m -> m.keyCode == keyCode).forEach(KeyMapping::click);
    }

    /**
     * Listeners get a null handler here, unlike Fabric, which passes the connection's handler.
     */
    public void disconnect() { ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(null, this)); }

    public static class Gui {
        private Screen screen;

        public Screen screen() { return screen; }
        public void setScreen(Screen screen) { this.screen = screen; }
    }
}

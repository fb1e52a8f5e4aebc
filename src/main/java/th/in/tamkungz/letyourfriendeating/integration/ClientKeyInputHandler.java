package th.in.tamkungz.letyourfriendeating.integration;

import net.minecraft.client.Minecraft;

public class ClientKeyInputHandler {
    /**
     * KeybindHandler.register must have run first, or openConfigKey is null.
     */
    public static void onClientTick(Minecraft client) {
        // Handle every queued press of the config key
        while (KeybindHandler.openConfigKey.consumeClick()) {
            if (client.gui.screen() == null) {
                // Open the config screen only when no other screen is shown
                client.gui.setScreen(ModConfigScreen.create(null));
            }
        }
    }
}

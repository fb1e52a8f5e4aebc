/*
 * Client-side setup: it registers the keybind, polls key input at the end of every client tick,
 * applies the enabled flag and cooldown that the server sends as active values, and restores the
 * file-based values when the player disconnects.
 */
package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.integration.ClientKeyInputHandler;
import th.in.tamkungz.letyourfriendeating.integration.KeybindHandler;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

public class LetYourFriendEatingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register the keybind
        KeybindHandler.register();

        // Register the client tick event (for checking key presses)
        ClientTickEvents.END_CLIENT_TICK.register(ClientKeyInputHandler::onClientTick);

        // --- Register receiver for config sync ---
        ClientPlayNetworking.registerGlobalReceiver(
                NetworkSetup.ConfigSyncPayload.ID,
                (payload, context) -> {
                    // execute schedules the update on the client's main thread, the same thread
                    // where the end-of-tick key handler runs.
                    context.client().execute(() -> {
                        LetYourFriendEatingConfig.setServerConfig(payload.enabled(), payload.cooldown());
                    });
                }
        );

        // --- Restore local config when leaving a server ---
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // The restore changes nothing unless a server payload was applied, so leaving a server
            // that sent no payload keeps the current values.
            LetYourFriendEatingConfig.restoreLocalConfig();
        });
    }
}

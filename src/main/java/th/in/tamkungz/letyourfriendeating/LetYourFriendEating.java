/*
 * Loads the settings file and wires the mod into the game: it registers the clientbound
 * config-sync payload, the feedfriend command, the entity-use handler, a join hook that sends each
 * joining player the current enabled flag and cooldown, and a tick hook that periodically clears
 * cooldown entries. The static accessors at the bottom let the command code change an active
 * setting and write it to disk in one call.
 */
package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import th.in.tamkungz.letyourfriendeating.command.FeedCommand;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.event.PlayerFeedHandler;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

public class LetYourFriendEating implements ModInitializer {

    public static final String MOD_ID = "letyourfriendeating";
    public static final Logger LOGGER = LoggerFactory.getLogger(LetYourFriendEating.class);

    /**
     * Loading comes first so that the join handler sends values read from the file rather than the
     * built-in defaults.
     */
    @Override
    public void onInitialize() {
        // Load config (only reads/writes local file)
        LetYourFriendEatingConfig.load();

        // Register the S2C payload
        PayloadTypeRegistry.clientboundPlay().register(
                NetworkSetup.ConfigSyncPayload.ID,
                NetworkSetup.ConfigSyncPayload.CODEC
        );

        // Register commands
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) ->
                        FeedCommand.register(dispatcher));

        // Register entity interaction event
        UseEntityCallback.EVENT.register(PlayerFeedHandler::onEntityInteract);

        // --- Send config to player on join ---
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // The payload is a snapshot of the active values at join time; this handler sends
            // nothing when the settings later change.
            NetworkSetup.ConfigSyncPayload payload = new NetworkSetup.ConfigSyncPayload(
                    LetYourFriendEatingConfig.isFeedFriendEnabled(),
                    LetYourFriendEatingConfig.getGlobalFeedCooldown()
            );
            ServerPlayNetworking.send(player, payload);
        });

        // Periodically clean up stale cooldown entries
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // At the standard 20 ticks per second, 6000 ticks is five minutes between cleanups.
            if (server.getTickCount() % 6000 == 0) {
                CooldownManager.cleanup();
                if (LetYourFriendEatingConfig.isDebugEnabled()) {
                    LOGGER.info("Ran CooldownManager cleanup task.");
                }
            }
        });

        LOGGER.info("Let Your Friend Eating! (Fabric) initialized.");
    }

    // These read the currently active config values
    public static boolean isFeedFriendEnabled() {
        return LetYourFriendEatingConfig.isFeedFriendEnabled();
    }

    public static int getFeedCooldownGlobal() {
        return LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    public static void setFeedCooldownGlobal(int cooldown) {
        LetYourFriendEatingConfig.setGlobalFeedCooldown(cooldown);
        // The setter clamps a negative value to 0 before saving, and save writes only the local
        // values.
        LetYourFriendEatingConfig.save(); // This only writes to the local file
    }

    public static boolean toggleFeedFriendEnabled() {
        // The new value is the inverse of the active value, which on the server side matches the
        // local value unless setServerConfig has been called.
        boolean newValue = !LetYourFriendEatingConfig.isFeedFriendEnabled();
        LetYourFriendEatingConfig.setFeedFriendEnabled(newValue);
        LetYourFriendEatingConfig.save(); // This only writes to the local file
        return newValue;
    }
}

/*
 * Holds the settings in two layers: local values that mirror the JSON file and active values that
 * the rest of the mod reads. Command setters update both layers and take effect at once. A server
 * sync overwrites only the active layer and sets a flag, and a disconnect copies local back into
 * active when that flag is set. load reads the file or creates it with defaults, and save writes
 * only the local layer and the debug flag.
 */
package th.in.tamkungz.letyourfriendeating.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LetYourFriendEatingConfig {

    public static final Logger LOGGER = LoggerFactory.getLogger(LetYourFriendEatingConfig.class);
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("letyourfriendeating-settings.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // "Local" config values read from the file
    private static boolean localFeedFriendEnabled = true;
    /**
     * These defaults stay in effect when the file is missing, unreadable or parses to null.
     */
    private static int localGlobalFeedCooldown = 1000;

    // "Active" config values used by the mod
    private static boolean activeFeedFriendEnabled = true;
    private static int activeGlobalFeedCooldown = 1000;

    /**
     * Set when setServerConfig replaces the active values and cleared by restoreLocalConfig, which
     * checks it before touching anything.
     */
    private static boolean isServerOverridden = false;
    private static boolean debugEnabled = false;

    // Getters
    public static boolean isFeedFriendEnabled() { return activeFeedFriendEnabled; }
    public static int getGlobalFeedCooldown() { return activeGlobalFeedCooldown; }
    public static boolean isDebugEnabled() { return debugEnabled; }

    // Setters for LOCAL config (from command)
    public static void setFeedFriendEnabled(boolean enabled) {
        localFeedFriendEnabled = enabled;
        activeFeedFriendEnabled = enabled; // Apply immediately
    }

    public static void setGlobalFeedCooldown(int cooldown) {
        // Negative input is clamped; for example, -50 becomes 0 in both layers.
        localGlobalFeedCooldown = Math.max(0, cooldown);
        activeGlobalFeedCooldown = localGlobalFeedCooldown; // Apply immediately
    }

    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }

    // --- Config Sync Methods ---

    /**
     * Called by the client mod when receiving a config packet from the server.
     */
    public static void setServerConfig(boolean enabled, int cooldown) {
        activeFeedFriendEnabled = enabled;
        // The server's cooldown is applied without clamping, and the local layer is left alone, so
        // a save during an override still writes the player's own values.
        activeGlobalFeedCooldown = cooldown;
        isServerOverridden = true;
        if (debugEnabled) {
            System.out.println("[FeedFriend] Received server config override.");
        }
    }

    /**
     * Called by the client mod when leaving a server to reset to local values.
     */
    public static void restoreLocalConfig() {
        // Without a prior override, the active values already equal the local ones, so nothing is
        // done.
        if (isServerOverridden) {
            activeFeedFriendEnabled = localFeedFriendEnabled;
            activeGlobalFeedCooldown = localGlobalFeedCooldown;
            isServerOverridden = false;
            if (debugEnabled) {
                System.out.println("[FeedFriend] Restored local config.");
            }
        }
    }

    // Load config file
    public static void load() {
        if (Files.exists(FILE)) {
            try {
                String json = Files.readString(FILE);
                // Gson returns null for an empty file, which the next check skips. Because Data
                // has no no-arg constructor, Gson builds it without running field initializers, so
                // a key missing from the file yields false or 0 instead of the defaults.
                Data data = GSON.fromJson(json, Data.class);
                if (data != null) {
                    localFeedFriendEnabled = data.feedFriendEnabled;
                    localGlobalFeedCooldown = data.globalFeedCooldown;
                    debugEnabled = data.debugEnabled;
                    // Load local values into active config
                    activeFeedFriendEnabled = localFeedFriendEnabled;
                    activeGlobalFeedCooldown = localGlobalFeedCooldown;
                }
            } catch (IOException | JsonSyntaxException e) {
                // After a read or parse failure the defaults remain, and the file is not
                // rewritten.
                LOGGER.error("[LetYourFriendEatingConfig] Failed to load settings: " + e.getMessage());
            }
        } else {
            // On first run, the defaults are written out so that the file exists for editing.
            save(); // Create default file if not exists
        }
    }

    // Save config file
    public static void save() {
        try {
            if (Files.notExists(FILE.getParent())) {
                Files.createDirectories(FILE.getParent());
            }
            // Only save the LOCAL config values
            Data data = new Data(localFeedFriendEnabled, localGlobalFeedCooldown, debugEnabled);
            String json = GSON.toJson(data);
            Files.writeString(FILE, json);
        } catch (IOException e) {
            LOGGER.error("[LetYourFriendEatingConfig] Failed to save settings: " + e.getMessage());
        }
    }

    // ข้อมูลเก็บแยกออกจาก logic
    private static class Data {
        boolean feedFriendEnabled = true;
        int globalFeedCooldown = 1000;
        boolean debugEnabled = false;
        Data(boolean enabled, int cooldown, boolean debug) {
            this.feedFriendEnabled = enabled;
            this.globalFeedCooldown = cooldown;
            this.debugEnabled = debug;
        }
    }
}

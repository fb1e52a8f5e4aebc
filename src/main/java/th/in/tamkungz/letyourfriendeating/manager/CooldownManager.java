package th.in.tamkungz.letyourfriendeating.manager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class CooldownManager {

    // Time of each player's last feed, in milliseconds
    private static final Map<UUID, Long> LAST_FEED = new ConcurrentHashMap<>();

    public static boolean canFeed(UUID playerId) {
        Long last = LAST_FEED.get(playerId);
        return last == null || System.currentTimeMillis() - last >= LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    public static void recordFeed(UUID playerId) {
        LAST_FEED.put(playerId, System.currentTimeMillis());
    }

    // Drop the entries that no longer hold anyone back
    public static void cleanup() {
        LAST_FEED.keySet().removeIf(CooldownManager::canFeed);
    }
}

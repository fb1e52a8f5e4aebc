/*
 * Keeps per-player feeding counters in world save data: how often each player fed someone and how
 * often each was fed. Callers get the shared instance through get, bump counters with the
 * increment methods, and read them with getStats. Each increment marks the data dirty so the game
 * writes it out. Saving and loading go through a codec that converts to and from a compound tag
 * holding a Stats list, one entry per player.
 */
package th.in.tamkungz.letyourfriendeating.data;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class FeedStatsSavedData extends SavedData {
    private static final Identifier DATA_ID = Identifier.fromNamespaceAndPath("letyourfriendeating", "stats");

    /**
     * Both directions pass a null registry lookup, which neither createFromNbt nor writeNbt reads.
     */
    private static final Codec<FeedStatsSavedData> CODEC =
            CompoundTag.CODEC.xmap(
                    tag -> createFromNbt(tag, null),
                    state -> state.writeNbt(new CompoundTag(), null)
            );

    // Provide both the file ID and the codec so SavedDataStorage can load and migrate data.
    private static final SavedDataType<FeedStatsSavedData> TYPE =
            new SavedDataType<>(DATA_ID, FeedStatsSavedData::new, CODEC, DataFixTypes.LEVEL);

    /**
     * An entry appears only when a counter is first incremented or when it is loaded from disk.
     */
    private final Map<UUID, PlayerStats> statsMap = new HashMap<>();

    public static class PlayerStats {
        public int fedCount = 0;
        public int eatenCount = 0;
    }

    /**
     * Returns the stored instance for this level, loading it through CODEC or building an empty
     * one with the TYPE factory the first time.
     */
    public static FeedStatsSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(TYPE);
    }

    /**
     * computeIfAbsent adds a zeroed entry for a new player; the int counter wraps past
     * Integer.MAX_VALUE, as Java int arithmetic does.
     */
    public void incrementFedCount(UUID feederId) {
        this.statsMap.computeIfAbsent(feederId, k -> new PlayerStats()).fedCount++;
        this.setDirty();
    }

    public void incrementEatenCount(UUID targetId) {
        this.statsMap.computeIfAbsent(targetId, k -> new PlayerStats()).eatenCount++;
        this.setDirty();
    }

    /**
     * For an unknown player this returns a fresh zeroed PlayerStats without storing it, so writes
     * to that object are not kept.
     */
    public PlayerStats getStats(UUID playerId) {
        return this.statsMap.getOrDefault(playerId, new PlayerStats());
    }

    public static FeedStatsSavedData createFromNbt(CompoundTag tag, HolderLookup.Provider registryLookup) {
        FeedStatsSavedData data = new FeedStatsSavedData();
        Tag statsElement = tag.get("Stats");
        if (statsElement instanceof ListTag list) {
            for (int i = 0; i < list.size(); i++) {
                Tag element = list.get(i);
                if (element instanceof CompoundTag entry) {
                    long uuidMost = entry.getLong("UUIDMost").orElse(0L);
                    long uuidLeast = entry.getLong("UUIDLeast").orElse(0L);
                    // A missing half reads as 0, and any entry with either half equal to 0 is
                    // skipped; missing Fed or Eaten values load as 0.
                    if (uuidMost == 0L || uuidLeast == 0L) continue;

                    UUID uuid = new UUID(uuidMost, uuidLeast);
                    PlayerStats stats = new PlayerStats();
                    stats.fedCount = entry.getInt("Fed").orElse(0);
                    stats.eatenCount = entry.getInt("Eaten").orElse(0);
                    data.statsMap.put(uuid, stats);
                }
            }
        }
        return data;
    }

    /**
     * Writes one compound per map entry, in HashMap iteration order, under the Stats key that
     * createFromNbt reads.
     */
    public CompoundTag writeNbt(CompoundTag tag, HolderLookup.Provider registryLookup) {
        ListTag list = new ListTag();
        this.statsMap.forEach((uuid, stats) -> {
            CompoundTag entry = new CompoundTag();
            entry.putLong("UUIDMost", uuid.getMostSignificantBits());
            entry.putLong("UUIDLeast", uuid.getLeastSignificantBits());
            entry.putInt("Fed", stats.fedCount);
            entry.putInt("Eaten", stats.eatenCount);
            list.add(entry);
        });
        tag.put("Stats", list);
        return tag;
    }
}

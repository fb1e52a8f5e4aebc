// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = new Codec<>(tag -> tag, tag -> (CompoundTag) tag);
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    /**
     * Keys set by putInt or putLong give null here, whereas Minecraft returns their numeric tag.
     */
    public Tag get(String key) { return values.get(key) instanceof Tag tag ? tag : null; }

    public Optional<Integer> getInt(String key) {
        return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Long> getLong(String key) { return values.get(key) instanceof Long value ? Optional.of(value) : Optional.empty(); }
}

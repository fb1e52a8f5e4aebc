// Stand-in for Minecraft's DimensionDataStorage: one file each under data/<namespace>/<path>.dat.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path dataDir;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataDir) { this.dataDir = dataDir; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, t -> Files.exists(file(t)) ? type.codec().decoder().apply(read(file(t))) : type.constructor().get());
    }

    // Writes the data that was set dirty
    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        for (Map.Entry<SavedDataType<?>, SavedData> entry : cache.entrySet()) {
            if (!entry.getValue().isDirty()) continue;
            Files.createDirectories(file(entry.getKey()).getParent());
            // Uses Java object serialization, unlike Minecraft, which writes compressed NBT files.
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file(entry.getKey())))) {
                out.writeObject(((SavedDataType<SavedData>) entry.getKey()).codec().encoder().apply(entry.getValue()));
            }
        }
    }

    private Path file(SavedDataType<?> type) { return dataDir.resolve(type.id().namespace()).resolve(type.id().path() + ".dat"); }

    private static Tag read(Path file) {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (Tag) in.readObject();
        } catch (IOException | ClassNotFoundException e) { throw new IllegalStateException("Could not read " + file, e); }
    }
}

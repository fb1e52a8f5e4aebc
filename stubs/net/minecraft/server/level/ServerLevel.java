// Stand-in for Minecraft's ServerLevel: particles are printed.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path dataDir) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataDir);
    }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public int sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        String at = server.getPlayerList().getPlayers().stream().filter(p -> p.getX() == x && p.getZ() == z)
                .map(p -> p.getName().getString()).findFirst().orElse(x + " " + y + " " + z);
        System.out.println("[particles] " + type + " x" + count + " at " + at);
        // Returns the requested count, while Minecraft returns how many players were sent the
        // particles.
        return count;
    }
}

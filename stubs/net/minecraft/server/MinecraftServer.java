// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this, Path.of("run", "world", "data"));
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private int tickCount;

    /**
     * Commands register with null registry access and environment, which Fabric supplies in the
     * game.
     */
    public MinecraftServer() { CommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(dispatcher, null, null)); }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public int getTickCount() { return tickCount; }

    public void tick() {
        tickCount++;
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(l -> l.onEndTick(this));
    }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4, System.out::println); }

    public void performCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) { source.sendFailure(Component.literal(e.getMessage())); }
    }

    public ServerPlayer join(String name, int opLevel) {
        ServerPlayer player = new ServerPlayer(overworld, name, opLevel, playerList.getPlayers().size() * 2);
        playerList.getPlayers().add(player);
        System.out.println(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.listeners().forEach(l -> l.onPlayReady(new ServerPlayConnectionEvents.Handler(player), null, this));
        return player;
    }

    /**
     * Only the overworld's data storage is saved; the game also saves chunks and players when
     * stopping.
     */
    public void stop() throws IOException { overworld.getDataStorage().save(); }

    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() { return players; }

        public ServerPlayer getPlayerByName(String name) {
            return players.stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null);
        }
    }
}

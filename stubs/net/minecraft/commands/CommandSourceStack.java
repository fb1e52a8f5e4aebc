// Stand-in for Minecraft's CommandSourceStack: the console or a player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.level.Level;

public record CommandSourceStack(MinecraftServer getServer, ServerPlayer player, int opLevel, Consumer<String> output) {
    public boolean isPlayer() { return player != null; }
    public String getTextName() { return isPlayer() ? player.getName().getString() : "Server"; }

    // A Level, as the mod checks that it is a ServerLevel
    public Level getLevel() { return getServer.overworld(); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public PermissionSet permissions() { return new PermissionSet(opLevel); }
    /**
     * The broadcast flag is ignored here, while Minecraft also informs operators when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get().getString()); }
    public void sendFailure(Component message) { output.accept(message.getString()); }
}

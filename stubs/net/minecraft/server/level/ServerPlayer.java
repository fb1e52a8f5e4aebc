// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final int opLevel;
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name, int opLevel, double x) {
        super(level, name, x);
        this.opLevel = opLevel;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer(), this, opLevel, text -> sendSystemMessage(Component.literal(text), false));
    }

    /**
     * The overlay flag is ignored, while in Minecraft true shows the message above the hotbar.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        messages.add(message.getString());
        System.out.println("[chat " + getName().getString() + "] " + message.getString());
    }
}

// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();

    public interface Join {
        /**
         * Fabric passes a PacketSender as sender.
         */
        void onPlayReady(Handler handler, Object sender, MinecraftServer server);
    }

    // The joining player's connection
    public record Handler(ServerPlayer getPlayer) {}
}

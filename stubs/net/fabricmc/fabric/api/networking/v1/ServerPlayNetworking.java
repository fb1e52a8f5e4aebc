// Stand-in for Fabric API's ServerPlayNetworking: sends to the local client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
    /**
     * Ignores the player and delivers straight to local client receivers.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        PayloadTypeRegistry.clientboundPlay().codec(payload.type()).encode(buf, payload);
        ClientPlayNetworking.receive(payload.type(), buf);
    }
}

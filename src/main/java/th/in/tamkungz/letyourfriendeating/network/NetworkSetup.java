/*
 * Defines a custom network payload carrying an enabled flag and an integer cooldown under the
 * letyourfriendeating config_sync identifier, with a codec that serializes both fields.
 */
package th.in.tamkungz.letyourfriendeating.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public class NetworkSetup {

    public record ConfigSyncPayload(boolean enabled, int cooldown) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<ConfigSyncPayload> ID =
                new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("letyourfriendeating", "config_sync"));
        /**
         * Writes the boolean and then the int, and reads them back in the same order into the
         * constructor, so both sides must keep this field order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ConfigSyncPayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.BOOL, ConfigSyncPayload::enabled,
                ByteBufCodecs.INT, ConfigSyncPayload::cooldown,
                ConfigSyncPayload::new
        );

        /**
         * Returns the shared ID constant so every instance reports the config_sync type.
         */
        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return ID;
        }
    }

}

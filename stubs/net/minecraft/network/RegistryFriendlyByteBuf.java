// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    /**
     * Fixed at 256 bytes, while Netty buffers grow.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
    public boolean readBoolean() { return bytes.get(readerIndex++) != 0; }
    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        readerIndex += 4;
        return bytes.getInt(readerIndex - 4);
    }
}

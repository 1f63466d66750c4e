// Stand-in for Minecraft's FriendlyByteBuf: the bytes a network message travels in.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 65536 bytes; Minecraft's Netty-backed buffer grows instead.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public void writeBoolean(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public boolean readBoolean() {
        return buffer.get(readerIndex++) != 0;
    }

    public int readInt() {
        int value = buffer.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }
}

// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: the bytes of one packet.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class FriendlyByteBuf {
    private final List<Byte> bytes = new ArrayList<>();
    private int readerIndex;

    public FriendlyByteBuf writeByte(int value) {
        bytes.add((byte) value);
        return this;
    }

    public byte readByte() { return bytes.get(readerIndex++); }
}

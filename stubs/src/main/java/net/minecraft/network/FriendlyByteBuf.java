// Stand-in for Minecraft's FriendlyByteBuf: a buffer of real bytes, read in the order written.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int readerIndex;

	public FriendlyByteBuf writeInt(int value) {
		this.bytes.putInt(value);
		return this;
	}

	public int readInt() {
		int value = this.bytes.getInt(this.readerIndex);
		this.readerIndex += Integer.BYTES;
		return value;
	}
}

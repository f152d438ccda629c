// Stand-in of Minecraft's FriendlyByteBuf: values are read back in the order they were written.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
	private final ArrayDeque<Object> values = new ArrayDeque<>();

	public void writeBoolean(boolean value) { values.add(value); }
	public boolean readBoolean() { return (Boolean) values.remove(); }
	public void writeUtf(String value) { values.add(value); }
	public String readUtf() { return (String) values.remove(); }
}

// Stand-in of Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final String name;
	private int clickCount;
	private boolean down;

	public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { this.name = name; }
	public String getName() { return name; }

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}

	public boolean isDown() { return down; }

	// Host side: a press, and the key held or let go.
	public void click() { clickCount++; }
	public void setDown(boolean down) { this.down = down; }
	public enum Category { MISC }
}

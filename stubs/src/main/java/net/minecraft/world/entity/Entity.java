// Stand-in of Minecraft's Entity.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;

public class Entity {
	public boolean sneaking;
	private final String name;
	private final UUID uuid;

	public Entity(String name) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Component getName() { return Component.literal(name); }
	public UUID getUUID() { return uuid; }
	public boolean isShiftKeyDown() { return sneaking; }

	/**
	 * Prints to standard output rather than reaching any client.
	 */
	public void sendSystemMessage(Component message) {
		System.out.println("[" + name + " chat] " + message.getString());
	}
}

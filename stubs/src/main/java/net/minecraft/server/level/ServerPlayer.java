// Stand-in of Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode;
	public final int permissionLevel;
	private final MinecraftServer server;

	public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
		super(name);
		this.server = server;
		this.permissionLevel = permissionLevel;
		gameMode = new ServerPlayerGameMode(this, server.level);
	}

	/**
	 * Prints to standard output; Minecraft sends the message to the player's client instead.
	 */
	public void sendSystemMessage(Component message, boolean overlay) {
		if (overlay) {
			System.out.println("[" + getName().getString() + " action bar] " + message.getString());
		} else {
			sendSystemMessage(message);
		}
	}

	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this); }
}

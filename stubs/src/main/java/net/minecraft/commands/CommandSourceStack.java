// Stand-in of Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerPlayer player;

	// A null player is the console, which has every permission.
	public CommandSourceStack(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; }

	public MinecraftServer getServer() { return server; }

	public boolean hasPermission(int level) {
		return (player == null ? Commands.LEVEL_OWNERS : player.permissionLevel) >= level;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
		return player;
	}

	public String getTextName() { return player == null ? "Server" : player.getName().getString(); }

	/**
	 * broadcastToAdmins is ignored, so operators never see the message, unlike Minecraft.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		if (player == null) System.out.println("[console] " + message.get().getString());
		else player.sendSystemMessage(message.get());
	}

	/**
	 * Failures print as successes do, without Minecraft's red styling.
	 */
	public void sendFailure(Component message) { sendSuccess(() -> message, false); }
}

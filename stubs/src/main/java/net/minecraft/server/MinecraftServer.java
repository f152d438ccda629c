// Stand-in of Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.*;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class MinecraftServer {
	public final ServerLevel level = new ServerLevel();
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final Map<String, ServerPlayer> players = new LinkedHashMap<>();

	/**
	 * Fires command registration once, with null build context and environment where Fabric passes
	 * real ones.
	 */
	public MinecraftServer() { CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null); }

	// This server has one thread, so a task runs at once.
	public void execute(Runnable task) { task.run(); }
	public ServerPlayer getPlayerByName(String name) { return players.get(name); }

	// Host side: a player joins.
	public ServerPlayer join(String name, int permissionLevel) {
		ServerPlayer player = new ServerPlayer(this, name, permissionLevel);
		players.put(name, player);
		// The join event gets a null packet sender here.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, this);
		return player;
	}
}

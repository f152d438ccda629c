// Stand-in of Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	/**
	 * Holds its ServerPlayer directly, which the game's LocalPlayer does not.
	 */
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ServerPlayer serverPlayer) {
		super(serverPlayer.getName().getString());
		this.serverPlayer = serverPlayer;
	}
}

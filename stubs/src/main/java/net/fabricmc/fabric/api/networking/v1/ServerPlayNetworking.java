// Stand-in of Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
		PayloadTypeRegistry.playC2S().receivers.put(type, handler);
	}

	public static void send(ServerPlayer player, CustomPacketPayload payload) {
		// Logs, then runs the client receiver at once, where Fabric sends a packet.
		System.out.println("[" + player.getName().getString() + " receives " + payload.type().id() + "]");
		PayloadTypeRegistry.playS2C().deliver(payload, new ClientPlayNetworking.Context(Minecraft.getInstance()));
	}

	public record Context(ServerPlayer player) {}
}

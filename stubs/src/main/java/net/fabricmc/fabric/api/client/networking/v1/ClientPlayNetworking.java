// Stand-in of Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {

	public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, BiConsumer<T, Context> handler) {
		PayloadTypeRegistry.playS2C().receivers.put(type, handler);
	}

	public static void send(CustomPacketPayload payload) {
		// Runs the server receiver at once on this thread, where Fabric sends a packet.
		PayloadTypeRegistry.playC2S().deliver(payload, new ServerPlayNetworking.Context(Minecraft.getInstance().player.serverPlayer));
	}

	public record Context(Minecraft client) {}
}

// Stand-in of Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
	private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super FriendlyByteBuf, ?>> codecs = new HashMap<>();
	public final Map<CustomPacketPayload.Type<?>, BiConsumer<?, ?>> receivers = new HashMap<>();

	public static PayloadTypeRegistry playC2S() { return C2S; }
	public static PayloadTypeRegistry playS2C() { return S2C; }

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
		// Registering a type twice replaces its codec; Fabric API throws.
		codecs.put(type, codec);
	}

	// Host side: through the codec to the receiver, at once.
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> void deliver(T payload, Object context) {
		StreamCodec<FriendlyByteBuf, T> codec = (StreamCodec<FriendlyByteBuf, T>) codecs.get(payload.type());
		if (codec == null) throw new IllegalArgumentException("Unregistered payload type " + payload.type().id());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		codec.encode(buf, payload);
		BiConsumer<T, Object> receiver = (BiConsumer<T, Object>) receivers.get(payload.type());
		if (receiver != null) receiver.accept(codec.decode(buf), context);
	}
}

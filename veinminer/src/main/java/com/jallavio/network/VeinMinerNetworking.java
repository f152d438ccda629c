/*
 * Defines the two custom packets the vein miner exchanges and wires them into Fabric networking on
 * the server side. Incoming toggle packets carry one boolean, which is passed with the sender's
 * UUID to VeinMinerEngine.setPlayerEnabled. On each join the server serializes its current config
 * with Gson and sends it as a string. The payload types are registered before the receiver that
 * uses them.
 */
package com.jallavio.network;

import com.google.gson.Gson;
import com.jallavio.VeinMinerEngine;
import com.jallavio.config.VeinMinerConfigHolder;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class VeinMinerNetworking {

    /**
     * Each identifier is the wire id of one payload Type below, so client and server must register
     * the same pair.
     */
    public static final Identifier TOGGLE_PACKET_ID = Identifier.fromNamespaceAndPath("veinminer", "toggle");
    public static final Identifier CONFIG_SYNC_PACKET_ID = Identifier.fromNamespaceAndPath("veinminer", "config_sync");

    // Client to server: the state after the toggle key was pressed.
    public record TogglePayload(boolean enabled) implements CustomPacketPayload {
        public static final Type<TogglePayload> TYPE = new Type<>(TOGGLE_PACKET_ID);
        /**
         * Encodes and decodes exactly one boolean, the record's only field.
         */
        public static final StreamCodec<FriendlyByteBuf, TogglePayload> CODEC =
                StreamCodec.composite(ByteBufCodecs.BOOL, TogglePayload::enabled, TogglePayload::new);

        @Override
        public Type<TogglePayload> type() {
            return TYPE;
        }
    }

    // Server to client: the server's config as JSON.
    public record ConfigSyncPayload(String json) implements CustomPacketPayload {
        public static final Type<ConfigSyncPayload> TYPE = new Type<>(CONFIG_SYNC_PACKET_ID);
        /**
         * The whole JSON travels as a single UTF-8 string field.
         */
        public static final StreamCodec<FriendlyByteBuf, ConfigSyncPayload> CODEC =
                StreamCodec.composite(ByteBufCodecs.STRING_UTF8, ConfigSyncPayload::json, ConfigSyncPayload::new);

        @Override
        public Type<ConfigSyncPayload> type() {
            return TYPE;
        }
    }

    /**
     * Registers both payload types and the toggle receiver, and queues a config sync for every
     * player as they join.
     */
    public static void registerServerReceivers() {
        // Registering the incoming type lets the server decode toggles, and registering the
        // outgoing type lets it encode sync packets.
        PayloadTypeRegistry.playC2S().register(TogglePayload.TYPE, TogglePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ConfigSyncPayload.TYPE, ConfigSyncPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TogglePayload.TYPE, (payload, context) ->
                VeinMinerEngine.setPlayerEnabled(context.player().getUUID(), payload.enabled()));
        // Send config sync on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Captured so the deferred task targets the player who joined.
            ServerPlayer player = handler.player;
            // The send is deferred through execute to the server thread.
            server.execute(() -> sendConfigSync(player));
        });
    }

    private static void sendConfigSync(ServerPlayer player) {
        // The config is read and serialized at send time, so a player only receives it as it stood
        // when they joined.
        ServerPlayNetworking.send(player, new ConfigSyncPayload(new Gson().toJson(VeinMinerConfigHolder.getConfig())));
    }
}

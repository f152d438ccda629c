package com.jallavio.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class VeinMinerNetworking {

    public static final Identifier TOGGLE_PACKET_ID = Identifier.fromNamespaceAndPath("veinminer", "toggle");
    public static final Identifier CONFIG_SYNC_PACKET_ID = Identifier.fromNamespaceAndPath("veinminer", "config_sync");

    /**
     * Queues a config sync for every player as they join.
     */
    public static void registerServerReceivers() {
        // Send config sync on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.player;
            // The send is deferred through execute to the server thread.
            server.execute(() -> sendConfigSync(player));
        });
    }

    private static void sendConfigSync(ServerPlayer player) {
        // Nothing is sent yet.
    }
}

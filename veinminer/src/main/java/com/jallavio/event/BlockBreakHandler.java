/*
 * Runs vein mining on the server after a player breaks a block. It skips client worlds and
 * non-server players, reads the shared config, passes the broken position and state to
 * VeinMinerEngine.processVeinMine, and tells the player how many blocks were mined. Any exception
 * from that work is logged, not thrown.
 */
package com.jallavio.event;

import com.jallavio.VeinMinerConfig;
import com.jallavio.VeinMinerEngine;
import com.jallavio.VeinMinerMod;
import com.jallavio.config.VeinMinerConfigHolder;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBreakHandler {

    /**
     * The state passed in is the broken block's state and goes straight to the engine; blockEntity
     * is accepted but not used here.
     */
    public static void onBlockBroken(Level world, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        // Both pattern checks bind the server-side types that the engine call needs, so a client
        // call or a non-ServerPlayer returns before the config is read.
        if (world.isClientSide() || !(player instanceof ServerPlayer serverPlayer)) return;
        if (!(world instanceof ServerLevel serverWorld)) return;

        try {
            VeinMinerConfig config = VeinMinerConfigHolder.getConfig();
            if (!config.enabled) return;

            int blocksMined = VeinMinerEngine.processVeinMine(serverWorld, serverPlayer, pos, state);
            // A zero count sends no message; for example, a result of 5 shows the translated
            // "mined" text with 5 as its argument.
            if (blocksMined > 0) {
                // The true flag sends this as an overlay (action-bar) message rather than a chat
                // line.
                serverPlayer.sendSystemMessage(
                    Component.translatable("message.veinminer.mined", blocksMined)
                        .withStyle(ChatFormatting.AQUA),
                    true
                );
            }
        } catch (Exception e) {
            VeinMinerMod.LOGGER.error("Error during vein mining at {}", pos, e);
        }
    }
}

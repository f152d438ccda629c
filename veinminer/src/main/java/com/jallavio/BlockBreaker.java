package com.jallavio;

import com.jallavio.config.VeinMinerConfigHolder;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gameevent.GameEvent;

public final class BlockBreaker {

    private BlockBreaker() {}

    /**
     * Breaks the given block: handles drops, block entities and tool durability.
     */
    public static void breakBlock(ServerLevel world, BlockPos pos, ServerPlayer player) {
        if (!world.hasChunkAt(pos)) return;

        BlockState state = world.getBlockState(pos);
        if (state.isAir()) return;

        Block block = state.getBlock();
        BlockEntity blockEntity = state.hasBlockEntity() ? world.getBlockEntity(pos) : null;
        ItemStack tool = player.getMainHandItem();

        // Notify the block it is being broken and remove its block entity
        block.playerWillDestroy(world, pos, state, player);
        if (blockEntity != null) {
            world.removeBlockEntity(pos);
        }

        // Remove the block from the world
        boolean removed = world.removeBlock(pos, false);
        if (!removed) return;

        // Notify the block that it was broken
        block.destroy(world, pos, state);

        // Drop loot and apply after-break effects
        if (!player.isCreative() && player.hasCorrectToolForDrops(state)) {
            block.playerDestroy(world, player, pos, state, blockEntity, tool);
        }

        // Reduce tool durability
        if (VeinMinerConfigHolder.getConfig().toolDurabilityCost) {
            tool.hurtAndBreak(1, world, player,
                    item -> player.onEquippedItemBroken(item, EquipmentSlot.MAINHAND));
        }

        // Broadcast block-break particle event to all nearby players
        world.levelEvent(null, 2001, pos,
                Block.getId(state));

        // Emit a game event for sculk sensors and similar
        world.gameEvent(player, GameEvent.BLOCK_DESTROY, pos);
    }
}

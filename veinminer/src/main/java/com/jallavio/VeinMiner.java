package com.jallavio;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VeinMiner {

    public static final Logger LOGGER = LoggerFactory.getLogger("Everything VeinMiner");
    private static final ThreadLocal<Boolean> PROCESSING = ThreadLocal.withInitial(() -> false);

    private VeinMiner() {}

    public static boolean isProcessing() {
        return PROCESSING.get();
    }

    /**
     * Entry point called from mixin on server side after a player breaks a block.
     * Finds connected blocks of the same type as the broken state and breaks them all.
     *
     * @return how many blocks were broken beyond the origin
     */
    public static int execute(ServerLevel world, BlockPos origin, ServerPlayer player, BlockState originState) {
        if (PROCESSING.get()) return 0;

        if (originState.isAir()) return 0;

        Set<BlockPos> connected = BlockSearchEngine.findConnected(world, origin, originState);
        connected.remove(origin);
        if (connected.isEmpty()) return 0;

        PROCESSING.set(true);
        try {
            for (BlockPos pos : connected) {
                BlockBreaker.breakBlock(world, pos, player);
            }
        } finally {
            PROCESSING.set(false);
        }
        return connected.size();
    }
}

package com.jallavio;

import com.jallavio.config.VeinMinerConfigHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.level.ServerLevel;

public final class BlockSearchEngine {

    private static final Direction[] DIRECTIONS = {
            Direction.UP, // UP (+Y)
            Direction.DOWN, // DOWN (-Y)
            Direction.NORTH, // NORTH (-Z)
            Direction.SOUTH, // SOUTH (+Z)
            Direction.EAST, // EAST (+X)
            Direction.WEST  // WEST (-X)
    };

    private BlockSearchEngine() {}

    /**
     * BFS flood-fill to find all blocks of the target state's block connected to the origin.
     * Only returns blocks that are directly adjacent (no gaps between blocks), diagonally too with
     * diagonalMining, and stops once maxBlocks blocks beyond the origin are found.
     *
     * @param world       server world for block lookups
     * @param origin      starting block position
     * @param targetState the block state whose block type to match
     * @return set of connected matching positions, including the origin
     */
    public static Set<BlockPos> findConnected(ServerLevel world, BlockPos origin, BlockState targetState) {
        Block targetBlock = targetState.getBlock();
        VeinMinerConfig config = VeinMinerConfigHolder.getConfig();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        queue.add(origin);
        visited.add(origin);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();

            List<BlockPos> neighbours = new ArrayList<>();
            for (Direction dir : DIRECTIONS) {
                neighbours.add(current.relative(dir));
            }
            for (int dx = -1; config.diagonalMining && dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) > 1) neighbours.add(current.offset(dx, dy, dz));
                    }
                }
            }

            for (BlockPos next : neighbours) {
                if (visited.contains(next)) continue;
                if (!world.hasChunkAt(next)) continue;

                BlockState nextState = world.getBlockState(next);
                if (nextState.getBlock() != targetBlock) continue;

                visited.add(next);
                queue.add(next);
                if (visited.size() > config.maxBlocks) return visited;
            }
        }

        return visited;
    }
}

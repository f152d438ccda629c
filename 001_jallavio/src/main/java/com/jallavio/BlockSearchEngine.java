package com.jallavio;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class BlockSearchEngine {

    private static final class_2350[] DIRECTIONS = {
            class_2350.field_11036, // UP (+Y)
            class_2350.field_11033, // DOWN (-Y)
            class_2350.field_11043, // NORTH (-Z)
            class_2350.field_11035, // SOUTH (+Z)
            class_2350.field_11034, // EAST (+X)
            class_2350.field_11039  // WEST (-X)
    };

    private BlockSearchEngine() {}

    /**
     * BFS flood-fill to find all blocks of the target state's block connected to the origin.
     * Only returns blocks that are directly adjacent (no gaps between blocks).
     *
     * @param world       server world for block lookups
     * @param origin      starting block position
     * @param targetState the block state whose block type to match
     * @return set of connected matching positions, including the origin
     */
    public static Set<class_2338> findConnected(class_3218 world, class_2338 origin, class_2680 targetState) {
        class_2248 targetBlock = targetState.method_26204();
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();

        queue.add(origin);
        visited.add(origin);

        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();

            for (class_2350 dir : DIRECTIONS) {
                class_2338 next = current.method_10093(dir);
                if (visited.contains(next)) continue;
                if (!world.method_22340(next)) continue;

                class_2680 nextState = world.method_8320(next);
                if (nextState.method_26204() != targetBlock) continue;

                visited.add(next);
                queue.add(next);
            }
        }

        return visited;
    }
}

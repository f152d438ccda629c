package com.jallavio;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5712;

public final class BlockBreaker {

    private BlockBreaker() {}

    /**
     * Breaks the given block: handles drops, block entities and tool durability.
     */
    public static void breakBlock(class_3218 world, class_2338 pos, class_3222 player) {
        if (!world.method_22340(pos)) return;

        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return;

        class_2248 block = state.method_26204();
        class_2586 blockEntity = state.method_31709() ? world.method_8321(pos) : null;
        class_1799 tool = player.method_6047();

        // Notify the block it is being broken and remove its block entity
        block.method_9576(world, pos, state, player);
        if (blockEntity != null) {
            world.method_8544(pos);
        }

        // Remove the block from the world
        boolean removed = world.method_8650(pos, false);
        if (!removed) return;

        // Notify the block that it was broken
        block.method_9585(world, pos, state);

        // Drop loot and apply after-break effects
        block.method_9556(world, player, pos, state, blockEntity, tool);

        // Reduce tool durability
        tool.method_7956(1, world, player,
                item -> player.method_20235(item, class_1304.field_6173));

        // Broadcast block-break particle event to all nearby players
        world.method_8444(null, 2001, pos,
                class_2248.method_9507(state));

        // Emit a game event for sculk sensors and similar
        world.method_33596(player, class_5712.field_28165, pos);
    }
}

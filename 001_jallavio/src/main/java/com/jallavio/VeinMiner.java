package com.jallavio;

import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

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
     * Finds connected blocks of the same type and breaks them all.
     */
    public static void execute(class_3218 world, class_2338 origin, class_3222 player) {
        if (PROCESSING.get()) return;

        class_2680 originState = world.method_8320(origin);
        if (originState.method_26215()) return;

        Set<class_2338> connected = BlockSearchEngine.findConnected(world, origin, originState);
        connected.remove(origin);
        if (connected.isEmpty()) return;

        PROCESSING.set(true);
        try {
            for (class_2338 pos : connected) {
                BlockBreaker.breakBlock(world, pos, player);
            }
        } finally {
            PROCESSING.set(false);
        }
    }
}

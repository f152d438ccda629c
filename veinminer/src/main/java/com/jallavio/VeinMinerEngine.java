/*
 * Decides whether a finished block break spreads into a vein, and keeps the per-player state for
 * that decision. processVeinMine re-reads the shared config on each call and returns 0 at the
 * first rule that fails. Otherwise it runs VeinMiner.execute and charges hunger for what that
 * broke. The disabled set and the cooldown map, both keyed by player UUID, are shared with the
 * toggle and reset methods.
 */
package com.jallavio;

import com.jallavio.config.VeinMinerConfigHolder;
import com.jallavio.util.VeinBlockMatcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps each player's toggle state (on at first) and cooldown.
 */
public class VeinMinerEngine {

    /**
     * Only switched-off players are stored, so a UUID never seen counts as enabled.
     */
    private static final Set<UUID> disabledPlayers = new HashSet<>();
    private static final Map<UUID, Long> lastVeinMine = new HashMap<>();

    /**
     * Returns the number of blocks broken beyond the origin, or 0 when refused.
     */
    public static int processVeinMine(ServerLevel world, ServerPlayer player, BlockPos origin, BlockState brokenState) {
        VeinMinerConfig config = VeinMinerConfigHolder.getConfig();
        UUID id = player.getUUID();
        if (disabledPlayers.contains(id)) return 0;
        if (config.requireSneak && !player.isShiftKeyDown()) return 0;
        if (config.requireTool && !player.getMainHandItem().isDamageableItem()) return 0;
        long now = System.currentTimeMillis();
        Long last = lastVeinMine.get(id);
        // With cooldownMs 500, a break 300 ms after the last counted vein mine is refused; a
        // player with no entry never is.
        if (last != null && now - last < config.cooldownMs) return 0;
        // The custom list is parsed again on each call and matches by block, whatever the four
        // kind flags say.
        boolean enabledKind = config.mineOres && VeinBlockMatcher.isOre(brokenState)
                || config.mineLogs && VeinBlockMatcher.isLog(brokenState)
                || config.minePlants && VeinBlockMatcher.isPlant(brokenState)
                || config.mineStone && VeinBlockMatcher.isStone(brokenState)
                || VeinBlockMatcher.parseCustomBlocks(config.mineCustomBlocks).contains(brokenState.getBlock());
        if (!enabledKind) return 0;

        int broken = VeinMiner.execute(world, origin, player, brokenState);
        player.causeFoodExhaustion((float) (config.hungerCost * broken));
        // An attempt that broke nothing starts no cooldown.
        if (broken > 0) lastVeinMine.put(id, now);
        return broken;
    }

    /**
     * Passing contains() as the new enabled state flips it; the result says whether the player is
     * now enabled.
     */
    public static boolean togglePlayer(UUID playerId) {
        setPlayerEnabled(playerId, disabledPlayers.contains(playerId));
        return !disabledPlayers.contains(playerId);
    }

    public static void setPlayerEnabled(UUID playerId, boolean enabled) {
        if (enabled) {
            disabledPlayers.remove(playerId);
        } else {
            disabledPlayers.add(playerId);
        }
    }

    /**
     * Turns the player's vein mining back on and clears the cooldown.
     */
    public static void resetPlayer(UUID playerId) {
        disabledPlayers.remove(playerId);
        lastVeinMine.remove(playerId);
    }
}

/*
 * Decides which block states vein mining treats as minable, and turns a configured list of block
 * ids into blocks. isVeinMineable combines four category checks, each matching block tags or a
 * fixed set of blocks. The ore check also uses a set of registry ids that is built on its first
 * call and then reused for every later call.
 */
package com.jallavio.util;

import com.jallavio.VeinMinerMod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class VeinBlockMatcher {

    /**
     * Stays null until isKnownOre first runs, and is then filled once and never rebuilt.
     */
    private static Set<Identifier> oreBlockIds = null;

    /**
     * Checks ore, then log, then plant, then stone, stopping at the first match, so the order
     * changes only how much work is done, not the result.
     */
    public static boolean isVeinMineable(BlockState state) {
        if (isOre(state)) return true;
        if (isLog(state)) return true;
        if (isPlant(state)) return true;
        if (isStone(state)) return true;
        return false;
    }

    /**
     * Besides the vanilla ore tags, this accepts the storage and raw blocks listed in isKnownOre,
     * so a diamond block counts as an ore here.
     */
    public static boolean isOre(BlockState state) {
        Block block = state.getBlock();
        return state.is(BlockTags.COAL_ORES)
                || state.is(BlockTags.COPPER_ORES)
                || state.is(BlockTags.IRON_ORES)
                || state.is(BlockTags.GOLD_ORES)
                || state.is(BlockTags.DIAMOND_ORES)
                || state.is(BlockTags.EMERALD_ORES)
                || state.is(BlockTags.LAPIS_ORES)
                || state.is(BlockTags.REDSTONE_ORES)
                || isKnownOre(block);
    }

    /**
     * This matches processed wood as well as logs, so planks, wooden stairs and wooden slabs also
     * count.
     */
    public static boolean isLog(BlockState state) {
        return state.is(BlockTags.LOGS)
                || state.is(BlockTags.LOGS_THAT_BURN)
                || state.is(BlockTags.PLANKS)
                || state.is(BlockTags.WOODEN_STAIRS)
                || state.is(BlockTags.WOODEN_SLABS);
    }

    /**
     * Matching is by exact block identity, so any plant not named here fails even if it is
     * similar.
     */
    public static boolean isPlant(BlockState state) {
        Block block = state.getBlock();
        return block == Blocks.SUGAR_CANE
                || block == Blocks.BAMBOO
                || block == Blocks.BAMBOO_BLOCK
                || block == Blocks.BAMBOO_MOSAIC
                || block == Blocks.KELP
                || block == Blocks.KELP_PLANT
                || block == Blocks.SEA_PICKLE
                || block == Blocks.CACTUS
                || block == Blocks.DEAD_BUSH
                || block == Blocks.NETHER_WART
                || block == Blocks.COCOA
                || block == Blocks.SWEET_BERRY_BUSH;
    }

    public static boolean isStone(BlockState state) {
        Block block = state.getBlock();
        return block == Blocks.STONE
                || block == Blocks.COBBLESTONE
                || block == Blocks.DEEPSLATE
                || block == Blocks.COBBLED_DEEPSLATE
                || block == Blocks.TUFF
                || block == Blocks.CALCITE
                || block == Blocks.GRANITE
                || block == Blocks.DIORITE
                || block == Blocks.ANDESITE
                || block == Blocks.BASALT
                || block == Blocks.BLACKSTONE
                || block == Blocks.NETHERRACK
                || block == Blocks.END_STONE
                || block == Blocks.SANDSTONE
                || block == Blocks.RED_SANDSTONE
                || block == Blocks.TERRACOTTA;
    }

    /**
     * The set keeps registry ids rather than Block objects, and the lookup below compares the key
     * of the block it is given.
     */
    private static boolean isKnownOre(Block block) {
        if (oreBlockIds == null) {
            oreBlockIds = new HashSet<>();
            addBlock(oreBlockIds, Blocks.RAW_IRON_BLOCK);
            addBlock(oreBlockIds, Blocks.RAW_GOLD_BLOCK);
            addBlock(oreBlockIds, Blocks.RAW_COPPER_BLOCK);
            addBlock(oreBlockIds, Blocks.COAL_BLOCK);
            addBlock(oreBlockIds, Blocks.IRON_BLOCK);
            addBlock(oreBlockIds, Blocks.GOLD_BLOCK);
            addBlock(oreBlockIds, Blocks.DIAMOND_BLOCK);
            addBlock(oreBlockIds, Blocks.EMERALD_BLOCK);
            addBlock(oreBlockIds, Blocks.LAPIS_BLOCK);
            addBlock(oreBlockIds, Blocks.REDSTONE_BLOCK);
            addBlock(oreBlockIds, Blocks.COPPER_BLOCK);
            addBlock(oreBlockIds, Blocks.ANCIENT_DEBRIS);
            addBlock(oreBlockIds, Blocks.NETHER_GOLD_ORE);
            addBlock(oreBlockIds, Blocks.QUARTZ_BLOCK);
        }
        // Any block whose key is not among the listed ids returns false.
        return oreBlockIds.contains(BuiltInRegistries.BLOCK.getKey(block));
    }

    private static void addBlock(Set<Identifier> set, Block block) {
        set.add(BuiltInRegistries.BLOCK.getKey(block));
    }

    /**
     * Reads a comma-separated id list; null or blank input gives an empty, mutable set.
     */
    public static Set<Block> parseCustomBlocks(String customBlockList) {
        Set<Block> blocks = new HashSet<>();
        if (customBlockList == null || customBlockList.trim().isEmpty()) {
            return blocks;
        }
        // Each piece is trimmed and blank pieces are skipped; for example, "minecraft:stone,
        // ,minecraft:air" yields a set holding only stone.
        for (String id : customBlockList.split(",")) {
            id = id.trim();
            if (!id.isEmpty()) {
                try {
                    Identifier identifier = Identifier.parse(id);
                    Block block = BuiltInRegistries.BLOCK.getValue(identifier);
                    // A result of air is left out, so no id that resolves to air ever enters the
                    // set.
                    if (block != Blocks.AIR) {
                        blocks.add(block);
                    }
                } catch (Exception e) {
                    VeinMinerMod.LOGGER.warn("Invalid custom block ID: {}", id);
                }
            }
        }
        return blocks;
    }
}

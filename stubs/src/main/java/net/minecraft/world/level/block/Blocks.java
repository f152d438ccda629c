// Stand-in of Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;

public final class Blocks {
	/**
	 * Each block's tags are fixed here at construction; Minecraft fills block tags from data
	 * packs, so they change on reload and cover far more blocks.
	 */
	public static final Block AIR = new Block(), SUGAR_CANE = new Block(), BAMBOO = new Block(), BAMBOO_BLOCK = new Block(),
			BAMBOO_MOSAIC = new Block(), KELP = new Block(), KELP_PLANT = new Block(), SEA_PICKLE = new Block(),
			CACTUS = new Block(), DEAD_BUSH = new Block(), NETHER_WART = new Block(), COCOA = new Block(),
			SWEET_BERRY_BUSH = new Block(), STONE = new Block(), COBBLESTONE = new Block(), DEEPSLATE = new Block(),
			COBBLED_DEEPSLATE = new Block(), TUFF = new Block(), CALCITE = new Block(), GRANITE = new Block(),
			DIORITE = new Block(), ANDESITE = new Block(), BASALT = new Block(), BLACKSTONE = new Block(),
			NETHERRACK = new Block(), END_STONE = new Block(), SANDSTONE = new Block(), RED_SANDSTONE = new Block(),
			TERRACOTTA = new Block(), RAW_IRON_BLOCK = new Block(), RAW_GOLD_BLOCK = new Block(),
			RAW_COPPER_BLOCK = new Block(), COAL_BLOCK = new Block(), IRON_BLOCK = new Block(), GOLD_BLOCK = new Block(),
			DIAMOND_BLOCK = new Block(), EMERALD_BLOCK = new Block(), LAPIS_BLOCK = new Block(),
			REDSTONE_BLOCK = new Block(), COPPER_BLOCK = new Block(), ANCIENT_DEBRIS = new Block(),
			NETHER_GOLD_ORE = new Block(), QUARTZ_BLOCK = new Block(),
			COAL_ORE = new Block(BlockTags.COAL_ORES), COPPER_ORE = new Block(BlockTags.COPPER_ORES),
			IRON_ORE = new Block(BlockTags.IRON_ORES), GOLD_ORE = new Block(BlockTags.GOLD_ORES),
			DIAMOND_ORE = new Block(BlockTags.DIAMOND_ORES), EMERALD_ORE = new Block(BlockTags.EMERALD_ORES),
			LAPIS_ORE = new Block(BlockTags.LAPIS_ORES), REDSTONE_ORE = new Block(BlockTags.REDSTONE_ORES),
			OAK_LOG = new Block(BlockTags.LOGS, BlockTags.LOGS_THAT_BURN), OAK_PLANKS = new Block(BlockTags.PLANKS),
			OAK_STAIRS = new Block(BlockTags.WOODEN_STAIRS), OAK_SLAB = new Block(BlockTags.WOODEN_SLABS);

	static {
		// Each block's id is its field's name in lower case.
		try {
			for (var field : Blocks.class.getFields()) {
				BuiltInRegistries.BLOCK.register(Identifier.parse(field.getName().toLowerCase(Locale.ROOT)), (Block) field.get(null));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}

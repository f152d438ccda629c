// Stand-in of Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
	/**
	 * Keys here have no name and compare by identity only.
	 */
	public static final TagKey<Block> COAL_ORES = new TagKey<>(), COPPER_ORES = new TagKey<>(), IRON_ORES = new TagKey<>(),
			GOLD_ORES = new TagKey<>(), DIAMOND_ORES = new TagKey<>(), EMERALD_ORES = new TagKey<>(),
			LAPIS_ORES = new TagKey<>(), REDSTONE_ORES = new TagKey<>(), LOGS = new TagKey<>(),
			LOGS_THAT_BURN = new TagKey<>(), PLANKS = new TagKey<>(), WOODEN_STAIRS = new TagKey<>(),
			WOODEN_SLABS = new TagKey<>();
}

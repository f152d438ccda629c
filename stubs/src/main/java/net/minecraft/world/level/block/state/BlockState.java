// Stand-in of Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;

public class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }
	public Block getBlock() { return block; }
	/**
	 * Minecraft also counts cave and void air.
	 */
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean is(TagKey<Block> tag) { return block.tags.contains(tag); }
	public boolean hasBlockEntity() { return false; }
}

// Stand-in of Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static int count;
	public final Set<TagKey<Block>> tags;
	private final int id = count++;
	private final BlockState defaultState = new BlockState(this);

	@SafeVarargs
	public Block(TagKey<Block>... tags) { this.tags = Set.of(tags); }
	public static int getId(BlockState state) { return state.getBlock().id; }

	public static void dropResources(BlockState state, Level level, BlockPos pos) {
		System.out.println("  dropped " + state.getBlock() + " at " + pos);
	}

	public BlockState defaultBlockState() { return defaultState; }
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }

	public void destroy(Level level, BlockPos pos, BlockState state) {}

	/**
	 * Only drops; Minecraft also counts the stat and adds 0.005 food exhaustion.
	 */
	public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
		dropResources(state, level, pos);
	}

	/**
	 * Gives the bare id; Minecraft wraps it as Block{id}.
	 */
	public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}

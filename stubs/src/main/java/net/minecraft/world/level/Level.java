// Stand-in of Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class Level {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();

	// Declared first, as Mixin selects the first method of a name.
	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breakingEntity, int maxUpdateDepth) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) return false;
		levelEvent(null, 2001, pos, Block.getId(state));
		if (drop) Block.dropResources(state, this, pos);
		removeBlock(pos, false);
		gameEvent(breakingEntity, GameEvent.BLOCK_DESTROY, pos);
		return true;
	}

	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breakingEntity) {
		return destroyBlock(pos, drop, breakingEntity, 512);
	}

	public boolean isClientSide() { return false; }
	/**
	 * Always true; Minecraft reports whether that chunk is loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) { return true; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	/**
	 * Never fails; Minecraft can refuse, for example outside the build height.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		return true;
	}

	/**
	 * Always leaves air; Minecraft leaves the fluid's own block, such as water.
	 */
	public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public BlockEntity getBlockEntity(BlockPos pos) { return null; }

	public void removeBlockEntity(BlockPos pos) {}

	public void levelEvent(Player player, int type, BlockPos pos, int data) {
		System.out.println("  level event " + type + " at " + pos + " (" + data + ")");
	}

	public void gameEvent(Entity entity, GameEvent event, BlockPos pos) {
		System.out.println("  game event " + event + " at " + pos);
	}
}

// Stand-in of Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
	public final ServerPlayer player;
	protected final ServerLevel level;

	public ServerPlayerGameMode(ServerPlayer player, ServerLevel level) { this.player = player; this.level = level; }

	/**
	 * Unlike Minecraft, this skips game-mode checks and the Fabric BEFORE event, and always
	 * damages the held tool by one.
	 */
	public boolean destroyBlock(BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		if (state.isAir()) return false;
		Block block = state.getBlock();
		BlockEntity blockEntity = level.getBlockEntity(pos);
		block.playerWillDestroy(level, pos, state, player);
		if (!level.removeBlock(pos, false)) return false;
		block.destroy(level, pos, state);
		ItemStack tool = player.getMainHandItem();
		block.playerDestroy(level, player, pos, state, blockEntity, tool);
		tool.hurtAndBreak(1, level, player, item -> player.onEquippedItemBroken(item, EquipmentSlot.MAINHAND));
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, blockEntity);
		return true;
	}
}

// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends Entity {
	public ItemStack mainHand = new ItemStack(null);
	public float foodExhaustion;

	public Player(String name) { super(name); }
	public ItemStack getMainHandItem() { return mainHand; }
	/**
	 * Just sums; Minecraft adds to food data and skips invulnerable players.
	 */
	public void causeFoodExhaustion(float exhaustion) { foodExhaustion += exhaustion; }
	// Survival only; any hand harvests any block.
	public boolean isCreative() { return false; }
	public boolean hasCorrectToolForDrops(BlockState state) { return true; }

	public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
		System.out.println("  " + getName().getString() + "'s " + item.id() + " broke");
	}
}

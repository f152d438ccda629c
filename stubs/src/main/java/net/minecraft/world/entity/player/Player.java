// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Player extends Entity {
	public ItemStack mainHand = new ItemStack(null);
	public float foodExhaustion;

	public Player(String name) { super(name); }
	public ItemStack getMainHandItem() { return mainHand; }
	public void causeFoodExhaustion(float exhaustion) { foodExhaustion += exhaustion; }

	public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
		System.out.println("  " + getName().getString() + "'s " + item.id() + " broke");
	}
}

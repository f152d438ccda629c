// Stand-in of Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.server.level.*;

public class ItemStack {
	public Item item;
	public int damage;

	public ItemStack(Item item) { this.item = item; }
	public boolean isDamageableItem() { return item != null && item.maxDamage() > 0; }

	/**
	 * Ignores Unbreaking, which in Minecraft can skip damage.
	 */
	public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBroken) {
		if (!isDamageableItem()) return;
		damage += amount;
		if (damage >= item.maxDamage()) {
			Item broken = item;
			item = null;
			damage = 0;
			onBroken.accept(broken);
		}
	}

	public String toString() {
		return item == null ? "nothing" : item.id() + " (damage " + damage + "/" + item.maxDamage() + ")";
	}
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
	/** The stack held on the mouse cursor. */
	public ItemStack cursor = ItemStack.EMPTY;

	/** getItemStack */
	public ItemStack func_70445_o() {
		return cursor;
	}
}

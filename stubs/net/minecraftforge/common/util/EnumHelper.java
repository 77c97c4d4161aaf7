/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.common.util;

import net.minecraft.item.Item;

public final class EnumHelper {
	private EnumHelper() {
	}

	public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
		return new Item.ToolMaterial(damage);
	}
}

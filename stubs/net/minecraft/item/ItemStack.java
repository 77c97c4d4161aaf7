/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.item;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);

	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	/** isEmpty */
	public boolean func_190926_b() {
		return item == null;
	}

	/** getItem */
	public Item func_77973_b() {
		return item;
	}
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public ItemStack mainHand = ItemStack.EMPTY;
	public ItemStack offHand = ItemStack.EMPTY;

	public EntityPlayer(World world, String name) {
		super(world, name);
	}

	/** getHeldItem */
	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? mainHand : offHand;
	}

	/** getHeldItemMainhand */
	public ItemStack func_184614_ca() {
		return mainHand;
	}

	/** getHeldItemOffhand */
	public ItemStack func_184592_cb() {
		return offHand;
	}

	/** isCreative */
	public boolean func_184812_l_() {
		return field_71075_bZ.field_75098_d;
	}

	/** sendPlayerAbilities: only the server has somewhere to send them. */
	public void func_71016_p() {
	}
}

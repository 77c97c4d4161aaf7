/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityTameable extends EntityLivingBase {
	public boolean tamed;

	public EntityTameable(World world, String name) {
		super(world, name);
	}

	/** isTamed */
	public boolean func_70909_n() {
		return tamed;
	}
}

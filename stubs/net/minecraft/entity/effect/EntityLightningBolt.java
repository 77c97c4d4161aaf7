/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity {
	public final boolean effectOnly;

	public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
		super(world, effectOnly ? "effect-only lightning bolt" : "lightning bolt");
		this.effectOnly = effectOnly;
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}
}

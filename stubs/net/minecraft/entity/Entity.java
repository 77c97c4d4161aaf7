/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	/** Position. */
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	/** Motion. */
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	/** onGround */
	public boolean field_70122_E;
	/** isDead */
	public boolean field_70128_L;
	/** fallDistance */
	public float field_70143_R;
	public boolean inWater;
	public int fireTicks;
	public String name;
	public String team;
	public UUID uuid = UUID.randomUUID();

	public Entity(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
	}

	/** getUniqueID */
	public UUID func_110124_au() {
		return uuid;
	}

	/** isInWater */
	public boolean func_70090_H() {
		return inWater;
	}

	/** setFire: 20 ticks a second. */
	public void func_70015_d(int seconds) {
		// Minecraft keeps a longer burn already running and shortens it for fire protection; this
		// stub always overwrites it and prints.
		fireTicks = seconds * 20;
		System.out.println(name + " burns " + fireTicks + " ticks");
	}

	/** isOnSameTeam */
	public boolean func_184191_r(Entity other) {
		return team != null && team.equals(other.team);
	}

	/** getPosition */
	public BlockPos func_180425_c() {
		return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
	}
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World {
	/** isRemote: true for the client's world. */
	public final boolean field_72995_K;
	public long time;
	public final List<Entity> weatherEffects = new ArrayList<Entity>();

	public World(boolean remote) {
		this.field_72995_K = remote;
	}

	/** getTotalWorldTime */
	public long func_82737_E() {
		return time;
	}

	/** playSound: heard by the client, the one player in range. */
	public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		Minecraft client = Minecraft.func_71410_x();
		if (client != null && client.field_71441_e != null) {
			client.func_147118_V().func_147682_a(new PositionedSoundRecord(sound, category, volume, pitch, pos));
		}
	}

	/** addWeatherEffect */
	public boolean func_72942_c(Entity effect) {
		weatherEffects.add(effect);
		System.out.println(effect.name + " strikes at " + effect.field_70165_t + " " + effect.field_70163_u + " " + effect.field_70161_v);
		return true;
	}
}

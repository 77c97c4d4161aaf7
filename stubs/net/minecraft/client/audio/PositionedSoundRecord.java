/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class PositionedSoundRecord implements ISound {
	private final ResourceLocation location;
	private final SoundCategory category;

	/**
	 * Volume, pitch and position are dropped here, unlike Minecraft, whose record keeps them.
	 */
	public PositionedSoundRecord(SoundEvent sound, SoundCategory category, float volume, float pitch, BlockPos pos) {
		this.location = sound.soundName;
		this.category = category;
	}

	/** getMusicRecord */
	public static PositionedSoundRecord func_184370_a(SoundEvent sound) {
		return new PositionedSoundRecord(sound, SoundCategory.MUSIC, 1.0F, 1.0F, null);
	}

	@Override
	public ResourceLocation func_147650_b() {
		return location;
	}

	@Override
	public SoundCategory func_184365_d() {
		return category;
	}
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.settings;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.SoundCategory;

public class GameSettings {
	/** The use key. */
	public final KeyBinding field_74313_G = new KeyBinding();
	public final Map<SoundCategory, Float> soundLevels = new EnumMap<SoundCategory, Float>(SoundCategory.class);

	/** getSoundLevel: 1 unless set. */
	public float func_186711_a(SoundCategory category) {
		Float level = soundLevels.get(category);
		return level == null ? 1.0F : level.floatValue();
	}
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** Starts a vanilla music track whenever the countdown runs out with nothing playing. */
public class MusicTicker {
	private static final int DELAY = 100;
	private static final SoundEvent MUSIC = new SoundEvent(new ResourceLocation("minecraft", "music.game"));

	private final SoundHandler soundHandler;
	/** currentMusic */
	private ISound field_147678_c;
	/** timeUntilNextMusic */
	private int field_147676_d = DELAY;

	public MusicTicker(SoundHandler soundHandler) {
		this.soundHandler = soundHandler;
	}

	public void update() {
		if (field_147678_c != null && !soundHandler.func_147692_c(field_147678_c)) {
			field_147678_c = null;
		}
		if (field_147678_c == null && --field_147676_d <= 0) {
			field_147678_c = PositionedSoundRecord.func_184370_a(MUSIC);
			soundHandler.func_147682_a(field_147678_c);
			field_147676_d = DELAY;
		}
	}
}

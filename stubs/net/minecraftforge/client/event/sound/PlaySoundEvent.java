/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;

/** Posted before a sound plays; a null result plays nothing. */
public class PlaySoundEvent {
	private final ISound sound;
	private ISound result;

	public PlaySoundEvent(ISound sound) {
		this.sound = sound;
		this.result = sound;
	}

	public ISound getSound() {
		return sound;
	}

	public ISound getResultSound() {
		return result;
	}

	public void setResultSound(ISound result) {
		this.result = result;
	}
}

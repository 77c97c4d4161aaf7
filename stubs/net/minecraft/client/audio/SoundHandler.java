/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;

/** A sound plays until it is stopped. */
public class SoundHandler {
	private final List<ISound> playing = new ArrayList<ISound>();

	/** playSound: plays what PlaySoundEvent leaves, if its namespace's sounds.json lists it. */
	public void func_147682_a(ISound sound) {
		PlaySoundEvent event = new PlaySoundEvent(sound);
		MinecraftForge.EVENT_BUS.post(event);
		ISound result = event.getResultSound();
		if (result == null) {
			System.out.println("sound blocked " + sound.func_147650_b());
			return;
		}
		ResourceLocation id = result.func_147650_b();
		String sounds = Loader.read("assets/" + id.namespace + "/sounds.json");
		if (sounds == null || !Pattern.compile("\"" + Pattern.quote(id.path) + "\"\\s*:\\s*\\{").matcher(sounds).find()) {
			System.out.println("unknown sound " + id + " not played");
			return;
		}
		playing.add(result);
		System.out.println("sound played " + id + " (" + result.func_184365_d().name().toLowerCase() + ")");
	}

	/** stopSound */
	public void func_147683_b(ISound sound) {
		if (playing.remove(sound)) {
			System.out.println("sound stopped " + sound.func_147650_b());
		}
	}

	/** isSoundPlaying */
	public boolean func_147692_c(ISound sound) {
		return playing.contains(sound);
	}

	/** A category turned down to 0 falls silent. */
	public void stopCategory(SoundCategory category) {
		for (ISound sound : new ArrayList<ISound>(playing)) {
			if (sound.func_184365_d() == category) {
				func_147683_b(sound);
			}
		}
	}
}

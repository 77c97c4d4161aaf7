/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class Minecraft {
	private static Minecraft instance;

	/** The world and the player while logged in, else null. */
	public World field_71441_e;
	public EntityPlayerSP field_71439_g;
	public final GameSettings field_71474_y = new GameSettings();
	/** The open screen, or null. */
	public Object field_71462_r;
	/** The integrated server's end of the connection while logged in. */
	public NetHandlerPlayServer connection;
	private final SoundHandler soundHandler = new SoundHandler();
	private final MusicTicker musicTicker = new MusicTicker(soundHandler);
	private final Queue<Runnable> tasks = new ArrayDeque<Runnable>();

	public Minecraft() {
		instance = this;
	}

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		return instance;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	/** getMusicTicker */
	public MusicTicker func_181535_r() {
		return musicTicker;
	}

	/** addScheduledTask: runs at the start of the next client tick, on the game thread. */
	public void func_152344_a(Runnable task) {
		tasks.add(task);
	}

	public void runTick() {
		for (Runnable task; (task = tasks.poll()) != null;) {
			task.run();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (field_71439_g != null) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, field_71439_g));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, field_71439_g));
		}
		musicTicker.update();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.world;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class WorldServer extends World {
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	private final Queue<Runnable> tasks = new ArrayDeque<Runnable>();

	public WorldServer() {
		super(false);
	}

	/** addScheduledTask: runs at the start of the next server tick, on the game thread. */
	public void func_152344_a(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		time++;
		for (Runnable task; (task = tasks.poll()) != null;) {
			task.run();
		}
		for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(players)) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
	}
}

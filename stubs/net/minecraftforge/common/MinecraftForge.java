/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public final class MinecraftForge {
	/** A new bus for each game that the loader starts. */
	public static EventBus EVENT_BUS = new EventBus();

	private MinecraftForge() {
	}
}

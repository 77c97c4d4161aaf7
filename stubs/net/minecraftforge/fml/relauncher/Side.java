/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}

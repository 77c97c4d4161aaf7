/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
	void register(T value);
}

/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.client.event;

public class ModelRegistryEvent {
}

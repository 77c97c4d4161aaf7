/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}

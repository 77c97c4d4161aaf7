/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.gui.inventory;

/** The creative inventory screen. */
public class GuiContainerCreative {
}

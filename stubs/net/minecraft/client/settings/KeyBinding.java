/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraft.client.settings;

public class KeyBinding {
	public boolean pressed;

	/** isKeyDown */
	public boolean func_151470_d() {
		return pressed;
	}
}

/*
 * Hooks the creative inventory screen's slot clicks so that clicking an item the client handler
 * reports as the creative sword, in a slot outside the player's own inventory and without throwing
 * it, notifies that handler.
 */
package com.galdanor.neoforge.mixin;

import com.galdanor.CelestialSwordClientHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin {

	@Inject(method = "slotClicked", at = @At("HEAD"))
	private void galdanor$playCreativeCraftSound(Slot slot,
			int button,
			int slotIndex,
			ContainerInput input,
			CallbackInfo ci) {
		Minecraft client = Minecraft.getInstance();
		// Runs before the screen handles the click, so the slot still holds the clicked item; the
		// throw check skips drop actions.
		if (slot != null && CelestialSwordClientHandler.isCreativeSword(slot.getItem()) && slot.container != client.player.getInventory() && input != ContainerInput.THROW) {
			CelestialSwordClientHandler.onCreativeSwordTaken(client);
		}
	}
}

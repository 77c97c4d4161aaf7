/*
 * Builds the sword and five sound events when Forge fires its item and sound registry events, and
 * registers each one. It stores them in CELESTIAL_SWORD and the ModSounds fields, which stay null
 * until then.
 */
package com.galdanor;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = TheSwordOfGodForge.MOD_ID)
public final class ModRegistry {

	public static CelestialSwordItem CELESTIAL_SWORD;

	private ModRegistry() {}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		// Each item registry event makes a new instance and replaces whatever the field held.
		CELESTIAL_SWORD = new CelestialSwordItem(TheSwordOfGodForge.CELESTIAL_MATERIAL);
		CELESTIAL_SWORD.setRegistryName(new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword"));
		// Passes "the_sword_of_god.celestial_sword", the registry path prefixed with MOD_ID and a
		// dot.
		CELESTIAL_SWORD.func_77655_b(TheSwordOfGodForge.MOD_ID + ".celestial_sword");
		CELESTIAL_SWORD.func_77637_a(CreativeTabs.field_78037_j);
		event.getRegistry().register(CELESTIAL_SWORD);
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Each returned SoundEvent is written straight into its ModSounds field, so playSound sees
		// it from then on.
		ModSounds.SWORD_EQUIP = registerSound(event, ModSounds.SWORD_EQUIP_ID);
		ModSounds.SWORD_UNEQUIP = registerSound(event, ModSounds.SWORD_UNEQUIP_ID);
		ModSounds.SWORD_CRAFT = registerSound(event, ModSounds.SWORD_CRAFT_ID);
		ModSounds.SWORD_FLIGHT = registerSound(event, ModSounds.SWORD_FLIGHT_ID);
		ModSounds.CELESTIAL_THEME = registerSound(event, ModSounds.CELESTIAL_THEME_ID);
	}

	private static SoundEvent registerSound(RegistryEvent.Register<SoundEvent> event, ResourceLocation id) {
		// The same id serves as the sound's own id and its registry name.
		SoundEvent sound = new SoundEvent(id).setRegistryName(id);
		event.getRegistry().register(sound);
		return sound;
	}
}

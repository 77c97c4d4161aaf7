/*
 * Holds the five sound ids as constants next to their SoundEvent fields. Those fields are null
 * until ModRegistry.registerSounds assigns them, and ModEvents.playSound skips a null sound.
 */
package com.galdanor;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public final class ModSounds {

	/**
	 * Each id is MOD_ID plus a path, for example "the_sword_of_god:celestial_sword.equip".
	 */
	public static final ResourceLocation SWORD_EQUIP_ID = new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword.equip");
	public static final ResourceLocation SWORD_UNEQUIP_ID = new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword.unequip");
	public static final ResourceLocation SWORD_CRAFT_ID = new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword.craft");
	public static final ResourceLocation SWORD_FLIGHT_ID = new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword.flight");
	public static final ResourceLocation CELESTIAL_THEME_ID = new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword.theme");

	public static SoundEvent SWORD_EQUIP;
	public static SoundEvent SWORD_UNEQUIP;
	public static SoundEvent SWORD_CRAFT;
	public static SoundEvent SWORD_FLIGHT;
	public static SoundEvent CELESTIAL_THEME;

	private ModSounds() {}
}

/*
 * Runs per-player logic for the sword only where field_72995_K is false. It toggles a mode that
 * pins field_70181_x at -0.18, started from sword use. It plays equip and unequip sounds by
 * comparing the main hand each tick, and holds equip sounds back for 140 ticks after a craft or
 * markCreativeSwordTaken. All state lives in static HashMaps keyed by player UUID: onPlayerTick
 * feeds tickDampedFall and the sound checks, and onPlayerLoggedOut clears every map. State changes
 * go to the player's client as packets on TheSwordOfGodForge.NETWORK.
 */
package com.galdanor;

import com.galdanor.network.S2CCelestialCraftPacket;
import com.galdanor.network.S2CDampedFallPacket;
import com.galdanor.network.S2CStopFlightSoundPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = TheSwordOfGodForge.MOD_ID)
public final class ModEvents {

	/**
	 * Ticks to wait before playing the equip sound when the sword is equipped in creative mode.
	 */
	private static final long CREATIVE_EQUIP_DELAY_TICKS = 5L;

	/**
	 * Last isCelestialSword result seen per player; comparing it with the current one detects
	 * equip and unequip.
	 */
	private static final Map<UUID, Boolean> MAINHAND_STATE = new HashMap<UUID, Boolean>();
	/**
	 * Only key presence is read; the stored value is always true.
	 */
	private static final Map<UUID, Boolean> DAMPED_FALL_ACTIVE = new HashMap<UUID, Boolean>();
	/**
	 * field_75101_c as it was before activation, consumed by stopDampedFall.
	 */
	private static final Map<UUID, Boolean> PREVIOUS_ALLOW_FLYING = new HashMap<UUID, Boolean>();
	/**
	 * World time (func_82737_E) before which equip sounds are suppressed; isEquipSuppressed
	 * deletes expired entries.
	 */
	private static final Map<UUID, Long> CRAFT_SOUND_BLOCKED_UNTIL = new HashMap<UUID, Long>();
	private static final Map<UUID, Long> PENDING_EQUIP_SOUND = new HashMap<UUID, Long>();

	private ModEvents() {}

	/** Cancels active flight if in progress; otherwise verifies airborne + sword conditions, then starts flight. */
	public static void activateDampedFall(EntityPlayer player) {
		UUID id = player.func_110124_au();

		// Toggle flight off and skip activation when flight is already active.
		if (DAMPED_FALL_ACTIVE.containsKey(id)) {
			// A second activation while active acts as a toggle and stops flight without checking
			// any of the conditions below.
			stopDampedFall(player);
			return;
		}

		if (player.field_70122_E || player.func_70090_H()) {
			return;
		}
		if (!CelestialSwordItem.isCelestialSword(player.func_184614_ca())) {
			return;
		}

		DAMPED_FALL_ACTIVE.put(id, true);
		// Saved before the overwrite on the next line; storing it afterwards would always record
		// true.
		PREVIOUS_ALLOW_FLYING.put(id, player.field_71075_bZ.field_75101_c);
		player.field_71075_bZ.field_75101_c = true;
		player.func_71016_p();

		// Motion is applied at once rather than waiting for the next tickDampedFall.
		applyDampedFallMotion(player);
		syncDampedFallState(player, true);
		playSound(player, ModSounds.SWORD_FLIGHT);
	}

	/**
	 * Called every END tick for each player. It ends flight when field_70122_E, func_70090_H() or
	 * field_70128_L is true or the main hand no longer holds the sword, and otherwise reapplies
	 * the motion.
	 */
	private static void tickDampedFall(EntityPlayer player) {
		UUID id = player.func_110124_au();

		if (!DAMPED_FALL_ACTIVE.containsKey(id)) {
			return;
		}

		if (player.field_70122_E || player.func_70090_H() || player.field_70128_L
				|| !CelestialSwordItem.isCelestialSword(player.func_184614_ca())) {
			stopDampedFall(player);
			return;
		}

		applyDampedFallMotion(player);
	}

	/**
	 * Sets field_70181_x to a fixed -0.18 rather than adding to it, so the value never builds up.
	 * It scales field_70159_w and field_70179_y by 0.96 per call: a value of 1.0 is about 0.66
	 * after 10 ticks. field_70143_R is reset to 0 on every call.
	 */
	public static void applyDampedFallMotion(EntityPlayer player) {
		player.field_70181_x = -0.18D;
		player.field_70159_w *= 0.96D;
		player.field_70179_y *= 0.96D;
		player.field_70143_R = 0.0F;
	}

	private static void stopDampedFall(EntityPlayer player) {
		UUID id = player.func_110124_au();

		// Returns early when not active, so onPlayerLoggedOut can call it for any player without
		// sending packets.
		if (!DAMPED_FALL_ACTIVE.containsKey(id)) {
			return;
		}
		DAMPED_FALL_ACTIVE.remove(id);

		// When field_75098_d is true, field_75101_c is left as is and the saved value is just
		// discarded. Otherwise Boolean.TRUE.equals turns a missing saved value into false.
		if (!player.field_71075_bZ.field_75098_d) {
			player.field_71075_bZ.field_75101_c = Boolean.TRUE.equals(PREVIOUS_ALLOW_FLYING.remove(id));
			player.func_71016_p();
		} else {
			PREVIOUS_ALLOW_FLYING.remove(id);
		}

		syncDampedFallState(player, false);
		stopFlightSound(player);
	}

	/**
	 * Handles each player once per tick, at END and only when field_72995_K is false; flight is
	 * updated before the main-hand comparison.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
			return;
		}
		EntityPlayer player = event.player;
		tickDampedFall(player);

		UUID id = player.func_110124_au();
		boolean hasSword = CelestialSwordItem.isCelestialSword(player.func_184614_ca());

		// put returns the previous value, which is null on the first tick or after logout cleared
		// it, so no sound plays for the starting state.
		Boolean hadSword = MAINHAND_STATE.put(id, hasSword);
		if (hadSword == null) {
			return;
		}

		if (!hadSword && hasSword) {
			// Newly equipped.
			if (player.field_71075_bZ.field_75098_d) {
				// In creative mode the equip sound is played after a short delay.
				PENDING_EQUIP_SOUND.put(id, player.field_70170_p.func_82737_E());
			} else if (!isEquipSuppressed(player)) {
				// Outside field_75098_d, an equip inside the suppression window is dropped, not
				// deferred.
				playSound(player, ModSounds.SWORD_EQUIP);
			}
		} else if (hadSword && !hasSword) {
			// Unequipping cancels any queued equip sound before it plays.
			PENDING_EQUIP_SOUND.remove(id);
			playSound(player, ModSounds.SWORD_UNEQUIP);
		}

		if (hasSword && PENDING_EQUIP_SOUND.containsKey(id)) {
			if (isEquipSuppressed(player)) {
				// Suppression window is still open: cancel the pending equip.
				PENDING_EQUIP_SOUND.remove(id);
			} else {
				long elapsed = player.field_70170_p.func_82737_E() - PENDING_EQUIP_SOUND.get(id);
				// Example: queued at time 1000, elapsed reaches 5 at 1005 and the sound plays
				// then, if the sword is still held and no window opened meanwhile. On the queuing
				// tick itself elapsed is 0.
				if (elapsed >= CREATIVE_EQUIP_DELAY_TICKS) {
					PENDING_EQUIP_SOUND.remove(id);
					playSound(player, ModSounds.SWORD_EQUIP);
				}
			}
		}
	}

	/**
	 * Checks suppression before the item, so crafting another sword within the window neither
	 * extends it nor replays the sound.
	 */
	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		if (event.player.field_70170_p.field_72995_K) {
			return;
		}

		EntityPlayer player = event.player;
		if (isEquipSuppressed(player)) {
			return;
		}

		if (!CelestialSwordItem.isCelestialSword(event.crafting)) {
			return;
		}

		// 7 s @ 20 ticks/s = 140 ticks.
		CRAFT_SOUND_BLOCKED_UNTIL.put(player.func_110124_au(), player.field_70170_p.func_82737_E() + 140L);
		// The window was just stored as now + 140: at world time 2000 it is 2140, and
		// isEquipSuppressed returns true from 2000 through 2139.
		playSound(player, ModSounds.SWORD_CRAFT);

		if (player instanceof EntityPlayerMP) {
			TheSwordOfGodForge.NETWORK.sendTo(new S2CCelestialCraftPacket(), (EntityPlayerMP) player);
		}
	}

	/**
	 * On every login passes func_193102_a a one-element array with MOD_ID:celestial_sword, the
	 * same id ModRegistry gives the sword item.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.player instanceof EntityPlayerMP)) {
			return;
		}

		EntityPlayerMP player = (EntityPlayerMP) event.player;
		player.func_193102_a(new ResourceLocation[] {
				new ResourceLocation(TheSwordOfGodForge.MOD_ID, "celestial_sword")
		});
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID id = event.player.func_110124_au();
		// Must run before the removals below: it reads PREVIOUS_ALLOW_FLYING, and with that entry
		// gone it would restore field_75101_c as false.
		stopDampedFall(event.player);
		MAINHAND_STATE.remove(id);
		CRAFT_SOUND_BLOCKED_UNTIL.remove(id);
		PENDING_EQUIP_SOUND.remove(id);
		PREVIOUS_ALLOW_FLYING.remove(id);
	}

	/**
	 * Clears an entry lazily; the comparison is strict, so at exactly the stored time it already
	 * returns false and removes the entry.
	 */
	private static boolean isEquipSuppressed(EntityPlayer player) {
		UUID id = player.func_110124_au();
		Long until = CRAFT_SOUND_BLOCKED_UNTIL.get(id);
		if (until == null) {
			return false;
		}
		if (player.field_70170_p.func_82737_E() < until) {
			return true;
		}
		CRAFT_SOUND_BLOCKED_UNTIL.remove(id);
		return false;
	}

	/**
	 * Opens the same 140-tick window, plays SWORD_CRAFT and sends the same packet as
	 * onItemCrafted, but checks no item and no field_72995_K, and does nothing while a window is
	 * open.
	 */
	public static void markCreativeSwordTaken(EntityPlayer player) {
		if (isEquipSuppressed(player)) {
			return;
		}
		// 7 s @ 20 ticks/s = 140 ticks.
		CRAFT_SOUND_BLOCKED_UNTIL.put(player.func_110124_au(), player.field_70170_p.func_82737_E() + 140L);
		playSound(player, ModSounds.SWORD_CRAFT);

		if (player instanceof EntityPlayerMP) {
			TheSwordOfGodForge.NETWORK.sendTo(new S2CCelestialCraftPacket(), (EntityPlayerMP) player);
		}
	}

	private static void playSound(EntityPlayer player, SoundEvent sound) {
		// The ModSounds fields stay null until ModRegistry.registerSounds has run.
		if (sound == null) {
			return;
		}
		player.field_70170_p.func_184133_a(null, player.func_180425_c(), sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}

	private static void stopFlightSound(EntityPlayer player) {
		// Tell the player's client to stop the flight sound.
		if (player instanceof EntityPlayerMP) {
			TheSwordOfGodForge.NETWORK.sendTo(new S2CStopFlightSoundPacket(), (EntityPlayerMP) player);
		}
	}

	/** Tells the player's client whether sword flight is active. */
	private static void syncDampedFallState(EntityPlayer player, boolean active) {
		if (player instanceof EntityPlayerMP) {
			TheSwordOfGodForge.NETWORK.sendTo(new S2CDampedFallPacket(active), (EntityPlayerMP) player);
		}
	}

	/**
	 * True from a successful activateDampedFall until the matching stopDampedFall, judged only by
	 * the key in DAMPED_FALL_ACTIVE.
	 */
	public static boolean isFlightActive(EntityPlayer player) {
		return DAMPED_FALL_ACTIVE.containsKey(player.func_110124_au());
	}
}

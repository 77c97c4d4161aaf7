/*
 * Runs per-tick client checks for the celestial sword. It keeps applying damped fall motion while
 * the server has switched it on. It notices the sword newly appearing on the cursor or in the main
 * hand inside the creative inventory screen. It also turns a short press of useDown, with the
 * sword in the main hand and a shield from func_184592_cb, into a click packet to the server. All
 * state lives in static fields and is reset when field_71439_g is null, so rejoining starts clean.
 */
package com.galdanor.client;

import com.galdanor.CelestialSwordItem;
import com.galdanor.ModEvents;
import com.galdanor.ModSounds;
import com.galdanor.TheSwordOfGodForge;
import com.galdanor.network.C2SCelestialSwordClickPacket;
import com.galdanor.network.C2SCreativeSwordTakenPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.item.ItemShield;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = TheSwordOfGodForge.MOD_ID, value = Side.CLIENT)
public final class CelestialSwordClientHandler {
    /**
     * A click counts as short when heldTicks is at most 8 at release, meaning the key was down for
     * at most nine ticks including the press tick.
     */
    private static final int SHORT_CLICK_TICKS = 8;

    private static boolean trackingClick;
    private static int heldTicks;
    private static int creativeCooldown;
    private static boolean dampedFallActive;
    private static boolean previousCursorHadSword;
    private static boolean previousMainhandHadSword;
    /**
     * Without this flag the first tick after joining would compare against false and fire for a
     * sword already held.
     */
    private static boolean creativeSwordStateInitialized;

    private CelestialSwordClientHandler() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        if (creativeCooldown > 0) creativeCooldown--;
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g == null) {
            trackingClick = false;
            heldTicks = 0;
            dampedFallActive = false;
            previousCursorHadSword = false;
            previousMainhandHadSword = false;
            creativeSwordStateInitialized = false;
            return;
        }

        // Once any condition fails the flag drops and stays off until setDampedFallActive turns it
        // on again.
        if (dampedFallActive) {
            if (!minecraft.field_71439_g.field_70122_E
                    && !minecraft.field_71439_g.func_70090_H()
                    && !minecraft.field_71439_g.field_70128_L
                    && CelestialSwordItem.isCelestialSword(
                    minecraft.field_71439_g.func_184614_ca())) {
                ModEvents.applyDampedFallMotion(minecraft.field_71439_g);
            } else {
                dampedFallActive = false;
            }
        }

        boolean cursorHasSword = CelestialSwordItem.isCelestialSword(
                minecraft.field_71439_g.field_71071_by.func_70445_o());
        boolean mainhandHasSword = CelestialSwordItem.isCelestialSword(
                minecraft.field_71439_g.func_184614_ca());
        // Fires only on a false-to-true change, so holding the sword over many ticks sends one
        // notice.
        if (creativeSwordStateInitialized
                && ((!previousCursorHadSword && cursorHasSword)
                || (!previousMainhandHadSword && mainhandHasSword))
                && minecraft.field_71462_r instanceof GuiContainerCreative
                && minecraft.field_71439_g.func_184812_l_()) {
            onCreativeSwordTaken();
        }
        previousCursorHadSword = cursorHasSword;
        previousMainhandHadSword = mainhandHasSword;
        creativeSwordStateInitialized = true;

        // Losing the sword or the shield mid-press abandons the press without sending anything.
        if (!mainhandHasSword
                || !(minecraft.field_71439_g.func_184592_cb().func_77973_b()
                instanceof ItemShield)) {
            trackingClick = false;
            heldTicks = 0;
            return;
        }

        boolean useDown = minecraft.field_71474_y.field_74313_G.func_151470_d();
        if (useDown && !trackingClick) {
            trackingClick = true;
            heldTicks = 0;
        } else if (useDown) {
            heldTicks++;
        } else if (trackingClick) {
            // Example: pressed on tick 1 with heldTicks 0 and held to tick 9 with heldTicks 8, a
            // release on tick 10 sends; held through tick 10, heldTicks becomes 9 and nothing is
            // sent.
            if (heldTicks <= SHORT_CLICK_TICKS) {
                TheSwordOfGodForge.NETWORK.sendToServer(
                        new C2SCelestialSwordClickPacket());
            }
            trackingClick = false;
            heldTicks = 0;
        }
    }

    public static void onCreativeSwordTaken() {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g == null
                || !minecraft.field_71439_g.func_184812_l_()
                || creativeCooldown > 0
                || ModSounds.SWORD_CRAFT == null) {
            return;
        }

        TheSwordOfGodForge.NETWORK.sendToServer(
                new C2SCreativeSwordTakenPacket());
        // The 140-tick cooldown is decremented at the top of each tick, so at most one packet goes
        // out per seven seconds.
        creativeCooldown = 7 * 20;
    }

    public static void setDampedFallActive(boolean active) {
        dampedFallActive = active;
    }
}

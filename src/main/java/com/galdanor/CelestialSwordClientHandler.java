/*
 * Client-side input and sound logic for the celestial sword. tick watches the use key while the
 * sword is in the main hand and a shield is in the off hand, and sends a click packet to the
 * server for short presses only. onCreativeSwordTaken plays the craft sound locally and notifies
 * the server. A cooldown, decremented by tickCreativeSoundCooldown each client tick, throttles
 * that sound.
 */
package com.galdanor;

import com.galdanor.network.C2SCelestialSwordClickPacket;
import com.galdanor.network.C2SCreativeSwordTakenPacket;

import dev.architectury.networking.NetworkManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public final class CelestialSwordClientHandler {
    /**
     * Longest hold that still counts as a click. A press held for N consecutive ticks ends with
     * heldTicks at N-1, so presses of up to 9 ticks send the packet and a 10-tick hold does not.
     */
    private static final int SHORT_CLICK_TICKS = 8;
    private static boolean trackingShieldClick;
    private static int heldTicks;
    private static int creativeSoundCooldown;

    private CelestialSwordClientHandler() {
    }

    public static boolean isCreativeSword(ItemStack stack) {
        return CelestialSwordItem.isCelestialSword(stack);
    }

    public static void tick(Minecraft client) {
        // Any change of held items resets the tracking, so a press that started with a different
        // loadout is never reported.
        if (client.player == null
                || !CelestialSwordItem.isCelestialSword(client.player.getMainHandItem())
                || !(client.player.getOffhandItem().getItem() instanceof ShieldItem)) {
            trackingShieldClick = false;
            heldTicks = 0;
            return;
        }

        boolean useDown = client.options.keyUse.isDown();
        // The first tick with the key down only begins tracking. Each later tick adds one to
        // heldTicks, and the release tick decides.
        if (useDown && !trackingShieldClick) {
            trackingShieldClick = true;
            heldTicks = 0;
        } else if (useDown) {
            heldTicks++;
        } else if (trackingShieldClick) {
            if (heldTicks <= SHORT_CLICK_TICKS) {
                NetworkManager.sendToServer(new C2SCelestialSwordClickPacket());
            }
            trackingShieldClick = false;
            heldTicks = 0;
        }
    }

    public static void onCreativeSwordTaken(Minecraft client) {
        // Works only for creative players. While the cooldown is above zero, further calls are
        // ignored.
        if (client.player == null || !client.player.isCreative() || creativeSoundCooldown > 0) {
            return;
        }

        SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(ModSounds.SWORD_CRAFT_ID).orElseThrow().value();
        client.getSoundManager().play(new SimpleSoundInstance(
                sound,
                SoundSource.PLAYERS,
                1.0F,
                1.0F,
                SoundInstance.createUnseededRandom(),
                client.player.getX(),
                client.player.getY(),
                client.player.getZ()));
        NetworkManager.sendToServer(new C2SCreativeSwordTakenPacket());
        // Blocks repeats for 140 client ticks, counted down by tickCreativeSoundCooldown.
        creativeSoundCooldown = 140;
    }

    public static void tickCreativeSoundCooldown() {
        if (creativeSoundCooldown > 0) {
            creativeSoundCooldown--;
        }
    }
}

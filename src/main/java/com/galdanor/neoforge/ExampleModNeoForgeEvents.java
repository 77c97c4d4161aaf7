/*
 * Server-side NeoForge gameplay hooks for the sword. Each player tick compares the current
 * main-hand item with the one recorded on the previous tick to play equip and unequip sounds.
 * Equip sounds can be deferred through CelestialSwordItem's pending flag. Crafting the sword plays
 * a sound and sends the crafted packet that starts the client theme. Login unlocks the recipe, and
 * logout drops all per-player state.
 */
package com.galdanor.neoforge;

import com.galdanor.CelestialRecipeUnlocker;
import com.galdanor.CelestialSwordItem;
import com.galdanor.TheSwordOfGod;
import com.galdanor.network.CelestialNetworking;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = TheSwordOfGod.MOD_ID)
public final class ExampleModNeoForgeEvents {
    /**
     * Last known main-hand state per player UUID. Entries are removed on logout so the map does
     * not keep departed players.
     */
    private static final Map<UUID, Boolean> MAINHAND_STATE = new HashMap<>();

    private ExampleModNeoForgeEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // The tick event fires on both sides. Only the server updates state and plays the
        // broadcast sounds.
        if (player.level().isClientSide()) {
            return;
        }

        CelestialSwordItem.tickDampedFall(player);
        UUID playerId = player.getUUID();
        boolean isSword = CelestialSwordItem.isCelestialSword(player.getMainHandItem());
        Boolean wasSword = MAINHAND_STATE.put(playerId, isSword);
        // On a player's first tracked tick there is no earlier state, so nothing plays. For
        // example, logging in while already holding the sword makes no equip sound.
        if (wasSword == null) {
            return;
        }

        if (!wasSword && isSword) {
            // When the equip sound is suppressed, it is recorded as pending instead of being
            // played now.
            if (CelestialSwordItem.suppressEquipSound(player)) {
                CelestialSwordItem.markEquipSoundPending(player);
            } else {
                CelestialSwordItem.clearPendingEquipSound(player);
                play(player, ExampleModNeoForge.SWORD_EQUIP.get());
            }
        } else if (wasSword && !isSword) {
            CelestialSwordItem.clearPendingEquipSound(player);
            play(player, ExampleModNeoForge.SWORD_UNEQUIP.get());
        }
        // Plays a deferred equip sound once it is released, as long as the sword is still held.
        if (isSword && CelestialSwordItem.consumePendingEquipSound(player)) {
            play(player, ExampleModNeoForge.SWORD_EQUIP.get());
        }
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (CelestialSwordItem.isCelestialSword(event.getCrafting())) {
            CelestialSwordItem.markCraftSound(event.getEntity());
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                // Only server players get the packet that arms the client-side theme countdown.
                CelestialNetworking.sendCrafted(serverPlayer);
            }
            play(event.getEntity(), ExampleModNeoForge.SWORD_CRAFT.get());
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        CelestialSwordItem.clearPlayerState(event.getEntity());
        MAINHAND_STATE.remove(event.getEntity().getUUID());
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            CelestialRecipeUnlocker.unlockFor(serverPlayer);
        }
    }

    private static void play(Player player, SoundEvent sound) {
        // Passing null as the excluded player means the sound reaches every nearby listener,
        // including the player who caused it.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}

/*
 * Plays a custom music track after a delay set off by a server packet, and keeps other
 * music-category sounds out while that track is pending or playing. onCraftPacket arms a
 * countdown. onClientTick counts it down and calls start, then on each tick re-silences the
 * vanilla music ticker while the theme still plays. finish clears everything when a client
 * reference goes missing or the theme ends. onPlaySound filters music and remembers the last
 * flight sound so stopFlightSound can cut it off, while the vanilla ticker fields are found once
 * by reflection and a failure there is logged at most once.
 */
package com.galdanor.client;

import com.galdanor.ModSounds;
import com.galdanor.TheSwordOfGodForge;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = TheSwordOfGodForge.MOD_ID, value = Side.CLIENT)
public final class CelestialMusicManager {
    /**
     * Countdown length in client ticks: 7 × 20 = 140, about seven seconds at twenty ticks per
     * second.
     */
    private static final int WAIT_TICKS = 7 * 20;
    /**
     * Written into the ticker's wait on every tick the theme plays, so that wait never runs down;
     * 100,000 ticks is over eighty minutes.
     */
    private static final int VANILLA_MUSIC_DELAY = 100_000;

    /**
     * Above zero only while the countdown runs; zero means idle or already playing.
     */
    private static int ticksRemaining;
    private static ISound celestialMusic;
    private static ISound flightSound;
    private static Field currentMusicField;
    private static Field timeUntilNextMusicField;
    /**
     * Set before the lookup is attempted, so a failed lookup is not retried on later ticks.
     */
    private static boolean musicTickerFieldsResolved;
    private static boolean musicTickerWarningLogged;

    private CelestialMusicManager() {
    }

    /** Starts the wait before the Celestial Theme unless it is already pending or playing. */
    public static void onCraftPacket() {
        // Repeated craft packets during the countdown or while the theme plays are ignored instead
        // of restarting the wait.
        if (ticksRemaining == 0 && celestialMusic == null) {
            ticksRemaining = WAIT_TICKS;
        }
    }

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        ISound result = event.getResultSound();
        // Another listener may already have replaced or cleared the result, so the replacement is
        // checked first and the original is the fallback.
        if (result == null) result = event.getSound();
        if (result == null) return;

        if (ModSounds.SWORD_FLIGHT_ID.equals(result.func_147650_b())) {
            flightSound = result;
        }

        // Category and id are read from the original request, not the result, so a track another
        // handler swapped in is judged by what was asked for.
        ISound original = event.getSound();
        // Block every ordinary music track so the Celestial Theme remains isolated,
        // including non-vanilla music from other resource packs or mods.
        if ((ticksRemaining > 0 || celestialMusic != null)
                && original != null
                && original.func_184365_d() == SoundCategory.MUSIC
                && !ModSounds.CELESTIAL_THEME_ID.equals(original.func_147650_b())) {
            event.setResultSound(null);
        }
    }

    public static void stopFlightSound() {
        if (flightSound != null) {
            Minecraft.func_71410_x().func_147118_V().func_147683_b(flightSound);
            flightSound = null;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the countdown drops by exactly one per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.func_71410_x();
        // Losing any of these references, or field_70128_L being set, cancels a pending or playing
        // theme; finish is cheap to repeat because it only touches the ticker when something was
        // active.
        if (minecraft.field_71441_e == null
                || minecraft.field_71439_g == null
                || minecraft.field_71439_g.field_70128_L) {
            finish(minecraft);
            return;
        }

        if (ticksRemaining > 0) {
            ticksRemaining--;
            // The theme starts on the tick the count reaches zero, 140 ticks after onCraftPacket;
            // if start declines, nothing is armed again and the theme is skipped.
            if (ticksRemaining == 0) start(minecraft);
            return;
        }

        if (celestialMusic != null) {
            // While the sound manager still reports the theme, vanilla music is pushed back again;
            // once it stops reporting it, finish runs as if the track ended.
            if (minecraft.func_147118_V().func_147692_c(celestialMusic)) {
                stopVanillaMusic(minecraft);
            } else {
                finish(minecraft);
            }
        }
    }

    private static void start(Minecraft minecraft) {
        // No theme plays when the sound is unregistered or the music volume is zero, and
        // celestialMusic stays null.
        if (ModSounds.CELESTIAL_THEME == null || minecraft.field_71474_y.func_186711_a(SoundCategory.MUSIC) <= 0.0F) {
            return;
        }

        // Vanilla music is cleared first so the two tracks do not overlap.
        stopVanillaMusic(minecraft);
        celestialMusic = PositionedSoundRecord.func_184370_a(ModSounds.CELESTIAL_THEME);
        minecraft.func_147118_V().func_147682_a(celestialMusic);
    }

    private static void finish(Minecraft minecraft) {
        // Read before the fields are reset, because afterwards both tests would be false.
        boolean hadPendingOrPlayingMusic = ticksRemaining > 0 || celestialMusic != null;
        ticksRemaining = 0;

        if (celestialMusic != null) {
            minecraft.func_147118_V().func_147683_b(celestialMusic);
            celestialMusic = null;
        }

        if (hadPendingOrPlayingMusic) {
            // Gives vanilla music back a short 100-tick wait in place of the long block set while
            // the theme played.
            setVanillaMusicDelay(minecraft, 100);
        }
    }

    private static void stopVanillaMusic(Minecraft minecraft) {
        resolveMusicTickerFields(minecraft);
        // With neither field found there is nothing to do; either one alone is still used.
        if (currentMusicField == null && timeUntilNextMusicField == null) {
            return;
        }

        try {
            Object ticker = minecraft.func_181535_r();
            if (currentMusicField != null) {
                ISound vanillaMusic = (ISound) currentMusicField.get(ticker);
                if (vanillaMusic != null) {
                    minecraft.func_147118_V().func_147683_b(vanillaMusic);
                    // Nulling the field as well as stopping the sound leaves the ticker with no
                    // current track.
                    currentMusicField.set(ticker, null);
                }
            }
            if (timeUntilNextMusicField != null) {
                timeUntilNextMusicField.setInt(ticker, VANILLA_MUSIC_DELAY);
            }
        } catch (Exception exception) {
            logMusicTickerFailure(exception);
        }
    }

    private static void setVanillaMusicDelay(Minecraft minecraft, int ticks) {
        resolveMusicTickerFields(minecraft);
        if (timeUntilNextMusicField == null) return;

        try {
            timeUntilNextMusicField.setInt(minecraft.func_181535_r(), ticks);
        } catch (Exception exception) {
            logMusicTickerFailure(exception);
        }
    }

    private static void resolveMusicTickerFields(Minecraft minecraft) {
        if (musicTickerFieldsResolved) return;
        musicTickerFieldsResolved = true;

        Class<?> type = minecraft.func_181535_r().getClass();
        try {
            // The first failure ends the lookup, so if the currentMusic search throws,
            // timeUntilNextMusicField is never searched and stays null.
            currentMusicField = findMusicTickerField(type, "currentMusic", "field_147678_c");
            timeUntilNextMusicField = findMusicTickerField(type, "timeUntilNextMusic", "field_147676_d");
        } catch (Exception exception) {
            logMusicTickerFailure(exception);
        }
    }

    private static Field findMusicTickerField(
            Class<?> type,
            String mcpName,
            String srgName) throws Exception {
        // The readable name is tried first and the SRG name second; if neither exists,
        // NoSuchFieldException reaches the caller.
        try {
            Field field = type.getDeclaredField(mcpName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException notMcp) {
            Field field = type.getDeclaredField(srgName);
            field.setAccessible(true);
            return field;
        }
    }

    private static void logMusicTickerFailure(Exception exception) {
        // Only the first failure is logged, since the same failure would otherwise repeat every
        // tick.
        if (!musicTickerWarningLogged) {
            musicTickerWarningLogged = true;
            TheSwordOfGodForge.LOGGER.warn(
                    "Unable to control the vanilla music ticker",
                    exception);
        }
    }
}

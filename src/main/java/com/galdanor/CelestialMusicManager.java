/*
 * Plays a celestial theme on the client some time after the server reports a sword craft, holding
 * vanilla music silent while it plays. A small state machine drives it: onCraftPacket arms a
 * countdown, tick runs once per client tick to count down, start the theme and watch it, and
 * finish tears everything down and returns to IDLE. All state is static and shared between these
 * calls, so only one theme cycle runs at a time.
 */
package com.galdanor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

public final class CelestialMusicManager {
    /**
     * Delay in client ticks between the craft packet and the theme. tick decrements it once per
     * tick, so the theme starts on the 140th tick after the packet.
     */
    private static final int WAIT_TICKS = 140;

    private static CelestialMusicState state = CelestialMusicState.IDLE;
    private static int ticksRemaining;
    private static SoundInstance celestialMusic;
    /**
     * Level that was current when the countdown was armed. tick cancels the cycle if the client
     * moves to another level. When it is null the level check is skipped.
     */
    private static Object activeLevel;
    /**
     * Set when start stops vanilla music. finish clears it only when it can restart situational
     * music, so the flag stays set until a later finish call that has a level and a player.
     */
    private static boolean vanillaMusicSuppressed;

    private CelestialMusicManager() {
    }

    public static void onCraftPacket() {
        // Crafts that arrive while waiting or playing are ignored, so repeated crafts neither
        // restart the countdown nor stack themes.
        if (state != CelestialMusicState.IDLE) {
            return;
        }
        state = CelestialMusicState.WAITING_AFTER_CRAFT;
        ticksRemaining = WAIT_TICKS;
        activeLevel = Minecraft.getInstance().level;
    }

    public static void tick() {
        Minecraft client = Minecraft.getInstance();
        // Leaving the world, dying or changing level cancels any cycle. When idle, finish only
        // resets fields that are already clear.
        if (client.level == null || client.player == null || client.player.isDeadOrDying() || activeLevel != null && activeLevel != client.level) {
            finish(client);
            return;
        }

        if (state == CelestialMusicState.WAITING_AFTER_CRAFT) {
            ticksRemaining--;
            if (ticksRemaining > 0) {
                return;
            }
            start(client);
        } else if (state == CelestialMusicState.PLAYING) {
            // Keep vanilla music silent while the theme is playing.
            client.getMusicManager().stopPlaying();
            // The theme counts as ended once the sound manager no longer reports it active. This
            // covers natural completion and being stopped elsewhere.
            if (celestialMusic == null || !client.getSoundManager().isActive(celestialMusic)) {
                finish(client);
            }
        }
    }

    private static void start(Minecraft client) {
        // With music volume at zero the theme is skipped and the machine drops straight back to
        // IDLE.
        if (client.getMusicVolume() <= 0.0F) {
            finish(client);
            return;
        }

        // orElseThrow throws if the theme sound event is not in the registry.
        SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(ModSounds.CELESTIAL_THEME_ID).orElseThrow().value();
        client.getMusicManager().stopPlaying();
        vanillaMusicSuppressed = true;
        celestialMusic = SimpleSoundInstance.forMusic(sound);
        client.getSoundManager().play(celestialMusic);
        state = CelestialMusicState.PLAYING;
    }

    private static void finish(Minecraft client) {
        if (celestialMusic != null) {
            client.getSoundManager().stop(celestialMusic);
            celestialMusic = null;
        }
        if (vanillaMusicSuppressed && client.level != null && client.player != null) {
            // Restarts whatever vanilla track suits the current situation rather than resuming the
            // one that was cut off.
            client.getMusicManager().startPlaying(client.getSituationalMusic());
            vanillaMusicSuppressed = false;
        } else if (state == CelestialMusicState.PLAYING) {
            client.getMusicManager().stopPlaying();
            state = CelestialMusicState.FINISHED;
        }
        ticksRemaining = 0;
        activeLevel = null;
        state = CelestialMusicState.IDLE;
    }

    public enum CelestialMusicState {
        IDLE,
        WAITING_AFTER_CRAFT,
        PLAYING,
        FINISHED
    }
}

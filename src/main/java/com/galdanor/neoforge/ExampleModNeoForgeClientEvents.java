/*
 * Client-only tick hook on NeoForge. After each client tick it advances the music state machine,
 * counts down the creative sound cooldown and polls the shield-click input. Loading the class
 * registers the client network receiver.
 */
package com.galdanor.neoforge;

import com.galdanor.CelestialMusicManager;
import com.galdanor.CelestialSwordClientHandler;
import com.galdanor.TheSwordOfGod;
import com.galdanor.network.CelestialNetworking;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = TheSwordOfGod.MOD_ID, value = Dist.CLIENT)
public final class ExampleModNeoForgeClientEvents {
    static {
        // Runs once, when the class is first loaded for event subscription, so the receiver is in
        // place before any ticks are handled.
        CelestialNetworking.registerClientReceiver();
    }

    private ExampleModNeoForgeClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        CelestialMusicManager.tick();
        // The cooldown is decremented before the click handler runs in the same tick.
        CelestialSwordClientHandler.tickCreativeSoundCooldown();
        CelestialSwordClientHandler.tick(Minecraft.getInstance());
    }
}

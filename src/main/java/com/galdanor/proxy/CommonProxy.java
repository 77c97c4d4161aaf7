/*
 * Registers the mod's five network messages on the shared channel during pre-initialization, so
 * both sides know them before any are sent; the init and post-init hooks do nothing here.
 */
package com.galdanor.proxy;

import com.galdanor.TheSwordOfGodForge;
import com.galdanor.network.C2SCelestialSwordClickPacket;
import com.galdanor.network.C2SCreativeSwordTakenPacket;
import com.galdanor.network.S2CCelestialCraftPacket;
import com.galdanor.network.S2CDampedFallPacket;
import com.galdanor.network.S2CStopFlightSoundPacket;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent e) {
        // Each message gets its own discriminator from 0 to 4; client and server must map the same
        // number to the same class, so reusing or renumbering one breaks decoding.
        TheSwordOfGodForge.NETWORK.registerMessage(C2SCelestialSwordClickPacket.Handler.class,
                C2SCelestialSwordClickPacket.class, 0, Side.SERVER);
        TheSwordOfGodForge.NETWORK.registerMessage(C2SCreativeSwordTakenPacket.Handler.class,
                C2SCreativeSwordTakenPacket.class, 1, Side.SERVER);
        TheSwordOfGodForge.NETWORK.registerMessage(S2CCelestialCraftPacket.Handler.class,
                S2CCelestialCraftPacket.class, 2, Side.CLIENT);
        TheSwordOfGodForge.NETWORK.registerMessage(S2CStopFlightSoundPacket.Handler.class,
                S2CStopFlightSoundPacket.class, 3, Side.CLIENT);
        // Side.CLIENT makes this handler run where the message arrives on the client, while the
        // first two use Side.SERVER.
        TheSwordOfGodForge.NETWORK.registerMessage(S2CDampedFallPacket.Handler.class, S2CDampedFallPacket.class, 4, Side.CLIENT);
    }

    public void init(FMLInitializationEvent e) {
    }

    public void postInit(FMLPostInitializationEvent e) {
    }
}

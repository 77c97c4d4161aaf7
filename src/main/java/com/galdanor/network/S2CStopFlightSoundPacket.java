/*
 * Empty server-to-client message that makes the client stop whichever flight sound
 * CelestialMusicManager last recorded.
 */
package com.galdanor.network;

import com.galdanor.client.CelestialMusicManager;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class S2CStopFlightSoundPacket implements IMessage {

    /**
     * No payload; receiving the message is the signal.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<S2CStopFlightSoundPacket, IMessage> {

        @Override
        public IMessage onMessage(S2CStopFlightSoundPacket message, MessageContext ctx) {
            // Reaching a non-client side returns without action.
            if (ctx.side != Side.CLIENT) return null;

            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // If no flight sound was recorded, or it was already stopped and cleared, the
                    // call does nothing.
                    CelestialMusicManager.stopFlightSound();
                }
            });

            return null;
        }
    }
}

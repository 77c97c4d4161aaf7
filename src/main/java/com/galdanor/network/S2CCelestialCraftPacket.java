/*
 * Empty server-to-client message that starts the client's Celestial Theme countdown through
 * CelestialMusicManager.onCraftPacket.
 */
package com.galdanor.network;

import com.galdanor.client.CelestialMusicManager;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class S2CCelestialCraftPacket implements IMessage {

    /**
     * No payload; receiving the message is the signal.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<S2CCelestialCraftPacket, IMessage> {

        @Override
        public IMessage onMessage(S2CCelestialCraftPacket message, MessageContext ctx) {
            // Reaching a non-client side returns without action.
            if (ctx.side != Side.CLIENT) return null;

            // onCraftPacket is handed to func_152344_a as a Runnable rather than called inside
            // onMessage, so the music manager's static state is not changed from within the
            // handler call.
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    CelestialMusicManager.onCraftPacket();
                }
            });

            return null;
        }
    }
}

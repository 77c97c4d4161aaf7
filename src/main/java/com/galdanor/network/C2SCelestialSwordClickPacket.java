/*
 * Empty client-to-server message telling the server a short sword click happened; the handler runs
 * the damped fall activation for the sending player.
 */
package com.galdanor.network;

import com.galdanor.ModEvents;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class C2SCelestialSwordClickPacket implements IMessage {

    /**
     * No payload: the arrival of the message is the whole signal, and both methods must stay
     * symmetric if fields are ever added.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<C2SCelestialSwordClickPacket, IMessage> {

        @Override
        public IMessage onMessage(C2SCelestialSwordClickPacket message, MessageContext ctx) {
            // Copies arriving on the client side are ignored.
            if (ctx.side != Side.SERVER) return null;

            EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
            // The sender is captured and the work is passed as a Runnable to func_152344_a instead
            // of running inside onMessage.
            sender.func_71121_q().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    ModEvents.activateDampedFall(sender);
                }
            });

            return null;
        }
    }
}

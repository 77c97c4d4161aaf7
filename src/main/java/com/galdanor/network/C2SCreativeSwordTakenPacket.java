/*
 * Empty client-to-server message reporting that the sword was taken from the creative inventory;
 * the handler marks the sending player through ModEvents.
 */
package com.galdanor.network;

import com.galdanor.ModEvents;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class C2SCreativeSwordTakenPacket implements IMessage {

    /**
     * No payload; receiving the message is the signal.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }

    public static class Handler implements IMessageHandler<C2SCreativeSwordTakenPacket, IMessage> {

        @Override
        public IMessage onMessage(C2SCreativeSwordTakenPacket message, MessageContext ctx) {
            // Copies arriving on the client side are ignored.
            if (ctx.side != Side.SERVER) return null;

            EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
            sender.func_71121_q().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // The server runs func_184812_l_ on the sender itself, so the mark depends on
                    // the server's view of the sender, not on the check the client made before
                    // sending.
                    if (sender.func_184812_l_()) {
                        ModEvents.markCreativeSwordTaken(sender);
                    }
                }
            });

            return null;
        }
    }
}

/*
 * Server-to-client message carrying one boolean that switches the client's damped fall motion on
 * or off through CelestialSwordClientHandler.setDampedFallActive.
 */
package com.galdanor.network;

import com.galdanor.client.CelestialSwordClientHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class S2CDampedFallPacket implements IMessage {
    private boolean active;

    /**
     * The no-argument constructor lets the network wrapper create an instance before fromBytes
     * fills in active.
     */
    public S2CDampedFallPacket() {
    }

    public S2CDampedFallPacket(boolean active) {
        this.active = active;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads exactly the single boolean toBytes writes; read and write order must match if
        // fields are added.
        this.active = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBoolean(this.active);
    }

    public static class Handler implements IMessageHandler<S2CDampedFallPacket, IMessage> {

        @Override
        public IMessage onMessage(S2CDampedFallPacket message, MessageContext ctx) {
            if (ctx.side != Side.CLIENT) return null;

            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    // The decoded flag is read from message inside the Runnable, after
                    // func_152344_a has taken it over.
                    CelestialSwordClientHandler.setDampedFallActive(message.active);
                }
            });

            return null;
        }
    }
}

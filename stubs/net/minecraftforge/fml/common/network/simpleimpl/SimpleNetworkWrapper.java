/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/** A channel: each message goes over the wire as its discriminator byte and what toBytes writes. */
public class SimpleNetworkWrapper {
	public final String name;
	/** Discriminator by message class, and message class by discriminator. */
	public final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	public final Map<Integer, Class<? extends IMessage>> messages = new HashMap<Integer, Class<? extends IMessage>>();
	/** Handlers by receiving side and discriminator, as "SERVER 0". */
	public final Map<String, IMessageHandler<?, ?>> handlers = new HashMap<String, IMessageHandler<?, ?>>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		discriminators.put(message, discriminator);
		messages.put(discriminator, message);
		try {
			handlers.put(side + " " + discriminator, handler.newInstance());
		} catch (ReflectiveOperationException failure) {
			throw new IllegalArgumentException(failure);
		}
	}

	/** Sends from the client to the integrated server, if logged in. */
	public void sendToServer(IMessage message) {
		NetHandlerPlayServer connection = Minecraft.func_71410_x().connection;
		if (connection != null) {
			deliver(message, Side.SERVER, connection);
		}
	}

	/** Sends to the player's client, if it is connected. */
	public void sendTo(IMessage message, EntityPlayerMP player) {
		if (player.field_71135_a != null && Minecraft.func_71410_x() != null) {
			deliver(message, Side.CLIENT, null);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void deliver(IMessage message, Side side, NetHandlerPlayServer connection) {
		Integer sent = discriminators.get(message.getClass());
		if (sent == null) {
			throw new IllegalStateException("channel " + name + " has no message " + message.getClass().getName());
		}
		ByteBuf wire = Unpooled.buffer();
		wire.writeByte(sent);
		message.toBytes(wire);

		int discriminator = wire.readByte();
		IMessageHandler handler = handlers.get(side + " " + discriminator);
		if (handler == null) {
			throw new IllegalStateException("channel " + name + " has no handler for message " + discriminator + " on the " + side + " side");
		}
		System.out.println("packet " + (side == Side.SERVER ? "C2S " : "S2C ") + message.getClass().getSimpleName());
		try {
			IMessage received = messages.get(discriminator).newInstance();
			received.fromBytes(wire);
			handler.onMessage(received, new MessageContext(connection, side));
		} catch (ReflectiveOperationException failure) {
			throw new IllegalStateException(failure);
		}
	}
}

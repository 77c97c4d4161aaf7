/*
 * Registers the Architectury packet receivers on each side and sends the craft packet to a client.
 * The client receiver hands craft packets to the music manager, and the server receivers apply
 * sword effects to the sending player. Packets reach these handlers only after the matching
 * register method has run.
 */
package com.galdanor.network;

import com.galdanor.CelestialMusicManager;
import com.galdanor.CelestialSwordItem;

import dev.architectury.networking.NetworkManager;

import net.minecraft.server.level.ServerPlayer;

public final class CelestialNetworking {
	private CelestialNetworking() {}

	public static void registerClientReceiver() {
		NetworkManager.registerReceiver(
				NetworkManager.Side.S2C,
				S2CCelestialCraftPacket.TYPE,
				S2CCelestialCraftPacket.CODEC,
				(packet, context) -> context.queue(CelestialMusicManager::onCraftPacket)
		);
	}

	public static void registerServerReceiver() {
		NetworkManager.registerReceiver(
				NetworkManager.Side.C2S,
				C2SCelestialSwordClickPacket.TYPE,
				C2SCelestialSwordClickPacket.CODEC,
				(packet, context) -> {
					// The work is queued onto the game thread instead of running in the network
					// callback, so the player is handled there.
					context.queue(() -> {
						if (context.getPlayer() != null) {
							CelestialSwordItem.activateDampedFall(context.getPlayer());
						}
					});
				}
		);

		NetworkManager.registerReceiver(
				NetworkManager.Side.C2S,
				C2SCreativeSwordTakenPacket.TYPE,
				C2SCreativeSwordTakenPacket.CODEC,
				(packet, context) -> {
					context.queue(() -> {
						// Only creative-mode senders get the craft sound marked, so this packet
						// has no effect for other players.
						if (context.getPlayer() != null && context.getPlayer().isCreative()) {
							CelestialSwordItem.markCraftSound(context.getPlayer());
						}
					});
				}
		);
	}

	public static void sendCrafted(ServerPlayer player) {
		NetworkManager.sendToPlayer(player, new S2CCelestialCraftPacket());
	}
}

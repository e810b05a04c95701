/*
 * Sets up a Forge SimpleChannel named messages under the mod's id and sends packets to a single
 * player over it. register() creates the channel with protocol version 1. Client and server accept
 * each other only when their versions are equal. It then registers SyncRarityPacket as a
 * server-to-client message. sendToPlayer routes any message to one ServerPlayer.
 */
package de.pelverix.irons_spells_balancing.network;

import de.pelverix.irons_spells_balancing.Irons_spells_balancing;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. register() runs from common setup; messages sent before it are lost.
 */
public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;
    /**
     * Post-incremented for each registered message, so every message gets the next discriminator,
     * starting at 0. A message's id therefore depends on the order of registration.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(Irons_spells_balancing.MODID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        INSTANCE.messageBuilder(SyncRarityPacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncRarityPacket::new)
                .encoder(SyncRarityPacket::toBytes)
                .consumerMainThread(SyncRarityPacket::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}

package de.pelverix.irons_spells_balancing.network;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the player's unlocked rarity tier, stored on the client in ClientRarityData.
 */
public class SyncRarityPacket {
    private final int tier;

    public SyncRarityPacket(int tier) {
        this.tier = tier;
    }

    public SyncRarityPacket(FriendlyByteBuf buf) {
        this.tier = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(tier);
    }

    // Registered with consumerMainThread, so this already runs on the client's main thread.
    public void handle(Supplier<NetworkEvent.Context> context) {
        ClientRarityData.set(tier);
    }
}

package de.pelverix.irons_spells_balancing.util;

import de.pelverix.irons_spells_balancing.network.ModMessages;
import de.pelverix.irons_spells_balancing.network.SyncRarityPacket;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class SpellRarityTracker {

    public static final String UNLOCKED_RARITY_KEY = "MaxUnlockedSpellRarity";

    // Maps a spell rarity to its numeric tier
    public static int getRarityValue(SpellRarity rarity) {
        if (rarity == null) return 0;
        // Null and unrecognised names fall back to 0, the same as COMMON.
        return switch (rarity.name().toUpperCase()) {
            case "COMMON" -> 0;
            case "UNCOMMON" -> 1;
            case "RARE" -> 2;
            case "EPIC" -> 3;
            case "LEGENDARY" -> 4;
            // Beyond Legendary tiers share the numeric values of their base tiers
            case "MYTHIC", "BEYOND_LEGENDARY_MYTHIC" -> 5;
            case "ANCIENT", "BEYOND_LEGENDARY_ANCIENT" -> 6;
            case "DIVINE", "BEYOND_LEGENDARY_DIVINE" -> 7;
            default -> 0;
        };
    }

    // Get the rarity TIER (-1, 0, 1...) the player has unlocked
    public static int getPlayerMaxRarityTier(Player player) {
        // A missing entry gives -1, below COMMON's 0, so unlocking tier 0 still counts as an
        // upgrade.
        if (!player.getPersistentData().m_128441_(UNLOCKED_RARITY_KEY)) {
            return -1; // Nichts gefunden -> Tier -1
        }
        return player.getPersistentData().m_128451_(UNLOCKED_RARITY_KEY);
    }

    // Upgrade the player's rarity tier
    public static void upgradePlayerRarityTier(Player player, int newTier) {
        int currentTier = getPlayerMaxRarityTier(player);
        // Only raises the stored tier, so equal or lower values are ignored and no packet is sent
        // for them.
        if (newTier > currentTier) {
            player.getPersistentData().m_128405_(UNLOCKED_RARITY_KEY, newTier);
            // Only server players get a sync packet.
            if (player instanceof ServerPlayer serverPlayer) {
                ModMessages.sendToPlayer(new SyncRarityPacket(newTier), serverPlayer);
            }
        }
    }
}

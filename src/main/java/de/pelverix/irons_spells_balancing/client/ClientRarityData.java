package de.pelverix.irons_spells_balancing.client;

/**
 * Client-side tier read by the tooltip handler. It stays -1 until set.
 */
public class ClientRarityData {
    private static int playerMaxRarityTier = -1; // Default to None (-1 means all spells locked)

    public static void set(int tier) {
        playerMaxRarityTier = tier;
    }

    public static int get() {
        return playerMaxRarityTier;
    }
}

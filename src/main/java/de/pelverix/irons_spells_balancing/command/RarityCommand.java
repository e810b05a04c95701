/*
 * Registers the /spellrarity command, with subcommands get, set and reset, for reading and
 * changing a player's maximum spell rarity tier. The tier is an int kept in the player's
 * persistent NBT under SpellRarityTracker.UNLOCKED_RARITY_KEY, with -1 meaning none. Set and reset
 * share setRarity. For each target it writes the value, sends a SyncRarityPacket to that player
 * and messages them. Get reads the value back through SpellRarityTracker.getPlayerMaxRarityTier,
 * and getTierName turns tier ints into the labels shown in every message.
 */
package de.pelverix.irons_spells_balancing.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import de.pelverix.irons_spells_balancing.network.ModMessages;
import de.pelverix.irons_spells_balancing.network.SyncRarityPacket;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

public class RarityCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Dynamically calculate the max tier based on what mods are loaded!
        // Base tiers (Common, Uncommon, Rare, Epic, Legendary) = 0 to 4 (Max Value 4), -1 means None
        // If beyond_legendary is loaded, we add Mythic(5), Ancient(6), Divine(7) (Max Value 7)
        int maxTier = ModList.get().isLoaded("beyond_legendary") ? 7 : 4;

        // The root node requires level 0, so get is open to every source, while set and reset add
        // a level 2 requirement on their own nodes.
        dispatcher.register(Commands.m_82127_("spellrarity")
                .requires(source -> source.m_6761_(0)) // Everyone may use the base command
                // /spellrarity get <player>
                .then(Commands.m_82127_("get")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(context -> getRarity(context.getSource(), EntityArgument.m_91474_(context, "target")))
                        )
                )
                // /spellrarity set <targets> <tier>
                .then(Commands.m_82127_("set")
                        .requires(source -> source.m_6761_(2)) // Operators only
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .then(Commands.m_82129_("tier", IntegerArgumentType.integer(-1, maxTier))
                                        .executes(context -> setRarity(
                                                context.getSource(),
                                                EntityArgument.m_91477_(context, "targets"),
                                                IntegerArgumentType.getInteger(context, "tier")
                                        ))
                                )
                        )
                )
                // /spellrarity reset <targets> (Resets back to None / -1)
                .then(Commands.m_82127_("reset")
                        .requires(source -> source.m_6761_(2)) // Operators only
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes(context -> setRarity(
                                        context.getSource(),
                                        EntityArgument.m_91477_(context, "targets"),
                                        -1 // -1 represents None (All Mysteries)
                                ))
                        )
                )
        );
    }

    private static int setRarity(CommandSourceStack source, Collection<ServerPlayer> targets, int tier) {
        String tierName = getTierName(tier);

        // A single target is named in the feedback; any other count, including zero, is reported
        // as a number of players.
        if (targets.size() == 1) {
            source.m_288197_(() -> Component.m_237113_("Set spell rarity tier for " + targets.iterator().next().m_6302_() + " to " + tierName), true);
        } else {
            source.m_288197_(() -> Component.m_237113_("Set spell rarity tier for " + targets.size() + " players to " + tierName), true);
        }

        for (ServerPlayer player : targets) {
            CompoundTag persistent = player.getPersistentData();
            // Overwrites any previous value; no bounds check happens here, so the argument's range
            // and reset's fixed -1 are the only limits on what gets stored.
            persistent.m_128405_(SpellRarityTracker.UNLOCKED_RARITY_KEY, tier);

            // Sync the new tier to the client
            ModMessages.sendToPlayer(new SyncRarityPacket(tier), player);

            player.m_213846_(Component.m_237113_("Your maximum allowed spell rarity has been set to: " + tierName).m_130940_(ChatFormatting.GOLD));
        }

        return targets.size();
    }

    /**
     * Returns the stored tier itself as the command result, so a player with no unlocks yields -1.
     */
    private static int getRarity(CommandSourceStack source, ServerPlayer target) {
        int currentTier = SpellRarityTracker.getPlayerMaxRarityTier(target);
        String tierName = getTierName(currentTier);

        source.m_288197_(() -> Component.m_237113_(target.m_6302_() + " currently has " + tierName + " spells unlocked (Tier value: " + currentTier + ")").m_130940_(ChatFormatting.GREEN), false);
        return currentTier;
    }

    /**
     * Labels tiers 5 to 7 even when beyond_legendary is absent, though set cannot store them then;
     * any value outside -1 to 7, such as 9, comes back as "Unknown".
     */
    private static String getTierName(int tier) {
        return switch (tier) {
            case -1 -> "None (All Locked)";
            case 0 -> "Common";
            case 1 -> "Uncommon";
            case 2 -> "Rare";
            case 3 -> "Epic";
            case 4 -> "Legendary";
            case 5 -> "Mythic";
            case 6 -> "Ancient";
            case 7 -> "Divine";
            default -> "Unknown";
        };
    }
}

/*
 * Forge event listeners that limit spell casting by an unlocked rarity tier stored in each
 * player's persistent data, and keep the client's copy of that tier current. The tier is read
 * through SpellRarityTracker and sent to the client as a SyncRarityPacket on login and after a
 * player clone. The pre-cast listener compares the spell's rarity value with the player's tier and
 * cancels the cast when the rarity is higher. The tier is carried across a clone only when the old
 * player has the key.
 */
package de.pelverix.irons_spells_balancing.event;

import de.pelverix.irons_spells_balancing.Irons_spells_balancing;
import de.pelverix.irons_spells_balancing.command.RarityCommand;
import de.pelverix.irons_spells_balancing.network.ModMessages;
import de.pelverix.irons_spells_balancing.network.SyncRarityPacket;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Irons_spells_balancing.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpellEventHandler {

    /** Retain rarity when the player entity is cloned (e.g. on respawn). */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        var oldPlayer = event.getOriginal();
        var newPlayer = event.getEntity();
        var oldData = oldPlayer.getPersistentData();
        // The copy happens only when the old data holds the key; otherwise nothing is written to
        // the new player and no packet is sent.
        if (oldData.m_128441_(SpellRarityTracker.UNLOCKED_RARITY_KEY)) {
            int unlockedTier = oldData.m_128451_(SpellRarityTracker.UNLOCKED_RARITY_KEY);
            newPlayer.getPersistentData().m_128405_(SpellRarityTracker.UNLOCKED_RARITY_KEY, unlockedTier);
            // Only a ServerPlayer is sent the copied tier, so the client's stored tier matches the
            // new entity.
            if (newPlayer instanceof ServerPlayer sp) {
                ModMessages.sendToPlayer(new SyncRarityPacket(unlockedTier), sp);
            }
        }
    }

    /** Sync rarity to the client when a player logs in. */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            // Sent on every login, so the tier the display mixins read through ClientRarityData
            // starts from the server's current value.
            int currentTier = SpellRarityTracker.getPlayerMaxRarityTier(sp);
            ModMessages.sendToPlayer(new SyncRarityPacket(currentTier), sp);
        }
    }

    /** Register the rarity command. */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        RarityCommand.register(event.getDispatcher());
    }

    /** Cancel spell casts when the player lacks the required rarity tier. */
    @SubscribeEvent
    public static void onSpellPreCast(SpellPreCastEvent event) {
        Player player = event.getEntity();
        // If the lookup gives null, no check is made and the cast goes ahead.
        AbstractSpell spell = SpellRegistry.getSpell(event.getSpellId());
        if (spell != null) {
            // Rarity is taken at the cast level, so one spell can pass at a low level and be
            // blocked at a higher one; for example, a required value of 3 against a player tier of
            // 2 cancels the cast, and equal values pass.
            SpellRarity spellRarity = spell.getRarity(event.getSpellLevel());
            int requiredTier = SpellRarityTracker.getRarityValue(spellRarity);
            int playerMaxTier = SpellRarityTracker.getPlayerMaxRarityTier(player);
            if (requiredTier > playerMaxTier) {
                event.setCanceled(true);
                // Tells the caster in red text which rarity is still locked, using the rarity's
                // display name.
                player.m_5661_(Component.m_237113_("You haven't unlocked " + spellRarity.getDisplayName().getString() + " spells yet!")
                        .m_130940_(ChatFormatting.RED), true);
            }
        }
    }
}

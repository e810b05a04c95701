package de.pelverix.irons_spells_balancing.client;

import de.pelverix.irons_spells_balancing.Irons_spells_balancing;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client only and on the Forge bus, since tooltip events fire there.
 */
@Mod.EventBusSubscriber(modid = Irons_spells_balancing.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientTooltipHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Tooltips can be requested with no player entity. Those tooltips are left unchanged.
        if (event.getEntity() == null) return;

        ItemStack stack = event.getItemStack();

        // Ensure the item has spells
        if (ISpellContainer.isSpellContainer(stack)) {
            ISpellContainer container = ISpellContainer.get(stack);
            // While the value is still the default -1, any spell of tier 0 or higher counts as
            // locked.
            int playerMaxTier = ClientRarityData.get();

            boolean hasLockedSpell = false;

            for (SpellSlot slot : container.getAllSpells()) {
                if (slot == null) continue;

                SpellData spellData = slot.spellData();
                // Empty slots hold no spell and never lock the item.
                if (spellData == null || spellData == SpellData.EMPTY) continue;

                SpellRarity rarity = spellData.getSpell().getRarity(spellData.getLevel());
                // One spell above the player's tier is enough to hide the whole tooltip, so the
                // loop stops at the first one.
                int requiredTier = SpellRarityTracker.getRarityValue(rarity);

                // If the spell in this item is above our tier, the whole item is a mystery
                if (requiredTier > playerMaxTier) {
                    hasLockedSpell = true;
                    break;
                }
            }

            // If any spell is locked, trigger the client-side obfuscation!
            if (hasLockedSpell) {
                List<Component> toolTip = event.getToolTip();

                // Loop through every line of the tooltip
                for (int i = 0; i < toolTip.size(); i++) {
                    // m_6881_() gets a mutable copy, OBFUSCATED scrambles the text
                    toolTip.set(i, toolTip.get(i).m_6881_().m_130940_(ChatFormatting.OBFUSCATED));
                }

                // Append a "Mystery Revealer" tip
                toolTip.add(Component.m_237113_("Ancient knowledge beyond your comprehension...")
                        .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));
            }
        }
    }
}

/*
 * Scrambles text drawn by the spell selection wheel's render method when the highlighted spell's
 * rarity is above the client's unlocked tier. A private helper reads the overlay's shadowed
 * selection manager and wheel index. Each matching draw call inside render goes through a redirect
 * that asks that helper.
 */
package de.pelverix.irons_spells_balancing.mixin;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.gui.overlays.SpellWheelOverlay;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = SpellWheelOverlay.class, remap = false)
public abstract class SpellWheelOverlayMixin {

    /**
     * Shadowed, so the helper reads the overlay's own selection manager and highlighted index.
     */
    @Shadow
    private SpellSelectionManager swsm;

    @Shadow
    private int wheelSelection;

    /** Check whether the currently selected wheel spell is above the player's unlocked rarity. */
    private boolean isWheelSpellLocked() {
        // A null manager, a negative or out-of-range index, or null or empty spell data all count
        // as unlocked; for example, index 5 with 5 spells returns false.
        if (swsm != null && wheelSelection >= 0 && wheelSelection < swsm.getSpellCount()) {
            SpellData selectedSpell = swsm.getSpellData(wheelSelection);
            if (selectedSpell != null && selectedSpell != SpellData.EMPTY) {
                // The rarity is taken at the level getLevelFor derives from the stored level, not
                // at the stored level itself.
                int effectiveLevel = selectedSpell.getSpell().getLevelFor(selectedSpell.getLevel(), Minecraft.m_91087_().f_91074_);
                int requiredTier = SpellRarityTracker.getRarityValue(selectedSpell.getSpell().getRarity(effectiveLevel));
                return requiredTier > ClientRarityData.get();
            }
        }
        return false;
    }

    /** Obfuscate the spell name shown on the selection wheel. */
    @Redirect(method = "render",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IIIZ)I"),
            remap = true)
    private int scrambleWheelComponent(GuiGraphics graphics, Font font, Component text, int x, int y, int color, boolean dropShadow) {
        // The lock check runs again for each redirected draw, so every draw at this call site in
        // one render is scrambled, or left plain, together.
        if (isWheelSpellLocked()) text = text.m_6881_().m_130940_(ChatFormatting.OBFUSCATED);
        return graphics.m_280614_(font, text, x, y, color, dropShadow);
    }
}

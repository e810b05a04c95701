/*
 * Scrambles the name that SpellData.getDisplayName returns when the rarity of the stored spell, at
 * the stored level, has a value above the client's unlocked tier in ClientRarityData.
 */
package de.pelverix.irons_spells_balancing.mixin;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpellData.class, remap = false)
public abstract class SpellDataMixin {

    @Shadow
    public abstract AbstractSpell getSpell();

    @Shadow
    public abstract int getLevel();

    /** Scramble the display name of spell data above the player's unlocked rarity. */
    @Inject(method = "getDisplayName", at = @At("RETURN"), cancellable = true)
    private void scrambleSpellDataName(CallbackInfoReturnable<MutableComponent> cir) {
        // Uses the data's own level; for example, a spell stored at a level whose rarity value is
        // 3 is scrambled for a client at tier 2, even when its lower levels are unlocked.
        SpellRarity rarity = getSpell().getRarity(getLevel());
        if (SpellRarityTracker.getRarityValue(rarity) > ClientRarityData.get()) {
            cir.setReturnValue(cir.getReturnValue().m_6881_().m_130940_(ChatFormatting.OBFUSCATED));
        }
    }
}

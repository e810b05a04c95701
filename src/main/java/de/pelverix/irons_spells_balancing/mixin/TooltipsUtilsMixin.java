package de.pelverix.irons_spells_balancing.mixin;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.util.TooltipsUtils;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TooltipsUtils.class, remap = false)
public class TooltipsUtilsMixin {

    /** Obfuscate spell-description tooltip lines for locked spells. */
    @Inject(method = "createSpellDescriptionTooltip(Lio/redspace/ironsspellbooks/api/spells/AbstractSpell;Lnet/minecraft/client/gui/Font;)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
    private static void scrambleSpellDescriptionTooltip(AbstractSpell spell, Font font, CallbackInfoReturnable<List<FormattedCharSequence>> cir) {
        // Like the spell name, the description uses the minimum-level rarity, not the level being
        // shown.
        var rarity = spell.getRarity(spell.getMinLevel());
        if (SpellRarityTracker.getRarityValue(rarity) > ClientRarityData.get()) {
            List<FormattedCharSequence> lines = cir.getReturnValue();
            for (int i = 0; i < lines.size(); i++) {
                FormattedCharSequence original = lines.get(i);
                // This wraps the original sequence and sets the scramble flag on each character's
                // style as it reaches the sink. Colours and other styling are kept.
                // The wrapped line is written back into the returned list itself.
                lines.set(i, sink -> original.m_13731_((index, style, codePoint) -> sink.m_6411_(index, style.m_178524_(true), codePoint)));
            }
            cir.setReturnValue(lines);
        }
    }
}

/*
 * Scrambles a rarity's own display name when its value from SpellRarityTracker is above the
 * client's unlocked tier, so a locked tier shows scrambled wherever that name is used.
 */
package de.pelverix.irons_spells_balancing.mixin;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpellRarity.class, remap = false)
public abstract class SpellRarityMixin {

    /** Scramble the rarity display name for locked tiers. */
    @Inject(method = "getDisplayName", at = @At("RETURN"), cancellable = true)
    private void scrambleLockedRarityName(CallbackInfoReturnable<MutableComponent> cir) {
        // The double cast lets this mixin, which does not extend SpellRarity, refer to the
        // instance the method was called on.
        SpellRarity self = (SpellRarity) (Object) this;
        if (SpellRarityTracker.getRarityValue(self) > ClientRarityData.get()) {
            cir.setReturnValue(cir.getReturnValue().m_6881_().m_130940_(ChatFormatting.OBFUSCATED));
        }
    }
}

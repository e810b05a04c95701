/*
 * Mixin into AbstractSpell that scrambles the spell's display name and its unique info lines when
 * the relevant rarity's value is above the tier held in ClientRarityData. Both injections run at
 * RETURN and replace the returned value, so the original text is built first and then only
 * restyled.
 */
package de.pelverix.irons_spells_balancing.mixin;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AbstractSpell.class, remap = false)
public abstract class AbstractSpellMixin {

    /**
     * Shadowed, so calls here reach AbstractSpell's own getRarity and getMinLevel.
     */
    @Shadow
    public abstract SpellRarity getRarity(int level);

    @Shadow
    public abstract int getMinLevel();

    /** Scramble the display name of spells above the player's unlocked rarity. */
    @Inject(method = "getDisplayName", at = @At("RETURN"), cancellable = true)
    private void scrambleLockedSpellName(Player player, CallbackInfoReturnable<MutableComponent> cir) {
        // The name uses the rarity at the minimum level; with tier 1 unlocked and a minimum-level
        // rarity value of 2, the name is scrambled at every level.
        SpellRarity rarity = getRarity(getMinLevel());
        if (SpellRarityTracker.getRarityValue(rarity) > ClientRarityData.get()) {
            cir.setReturnValue(cir.getReturnValue().m_6881_().m_130940_(ChatFormatting.OBFUSCATED));
        }
    }

    /** Obfuscate the unique info lines shown for locked spells. */
    @Inject(method = "getUniqueInfo", at = @At("RETURN"), cancellable = true)
    private void scrambleLockedUniqueInfo(int level, LivingEntity caster, CallbackInfoReturnable<List<MutableComponent>> cir) {
        // Unlike the name, the info lines use the rarity of the given level, so higher levels of a
        // spell can be scrambled while lower ones are not.
        SpellRarity rarity = getRarity(level);
        if (SpellRarityTracker.getRarityValue(rarity) > ClientRarityData.get()) {
            List<MutableComponent> lines = cir.getReturnValue();
            for (int i = 0; i < lines.size(); i++) {
                // Each line is copied before styling and written back into the returned list, so
                // that list must accept set calls.
                lines.set(i, lines.get(i).m_6881_().m_130940_(ChatFormatting.OBFUSCATED));
            }
            cir.setReturnValue(lines);
        }
    }
}

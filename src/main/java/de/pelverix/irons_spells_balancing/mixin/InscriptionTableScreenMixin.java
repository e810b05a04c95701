/*
 * Scrambles the whole lore page of the inscription table when the selected spell's rarity is above
 * the client's unlocked tier. A HEAD injection on renderLorePage sets the currentLoreSpellLocked
 * flag once per render. It reads the screen's private selection index and slot widgets through
 * reflection. Five redirects in the same method then take over each text draw, apply the scramble
 * style when the flag is set, and draw the text themselves. The flag has to be set before any
 * redirect runs, and the HEAD injection makes sure of that.
 */
package de.pelverix.irons_spells_balancing.mixin;

import de.pelverix.irons_spells_balancing.client.ClientRarityData;
import de.pelverix.irons_spells_balancing.util.SpellRarityTracker;

import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = InscriptionTableScreen.class, remap = false)
public abstract class InscriptionTableScreenMixin {

    /**
     * State shared between the HEAD injection and the redirects during one lore-page render.
     */
    private boolean currentLoreSpellLocked = false;

    /** Check whether the currently selected spell is above the player's unlocked rarity. */
    @Inject(method = "renderLorePage", at = @At("HEAD"))
    private void checkLockedSpellBeforeRender(GuiGraphics guiHelper, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        // Cleared first, so an exception below, an empty slot or an out-of-range index leaves the
        // page drawn unscrambled, and an earlier true never carries over.
        currentLoreSpellLocked = false;
        try {
            // Private members are looked up by name on each render; if a name is missing, the
            // exception is swallowed by the catch below and the page draws normally.
            Field idxField = InscriptionTableScreen.class.getDeclaredField("selectedSpellIndex");
            idxField.setAccessible(true);
            int selectedSpellIndex = idxField.getInt(this);

            Field slotsField = InscriptionTableScreen.class.getDeclaredField("spellSlots");
            slotsField.setAccessible(true);
            List<?> spellSlots = (List<?>) slotsField.get(this);

            // Skips a negative index and any index past the end of the list; for example, index 3
            // with 3 slots is skipped.
            if (selectedSpellIndex >= 0 && spellSlots != null && selectedSpellIndex < spellSlots.size()) {
                Object slotWidget = spellSlots.get(selectedSpellIndex);
                Method hasSpellMethod = slotWidget.getClass().getDeclaredMethod("hasSpell");
                hasSpellMethod.setAccessible(true);
                boolean hasSpell = (boolean) hasSpellMethod.invoke(slotWidget);

                if (hasSpell) {
                    Field spellSlotField = slotWidget.getClass().getDeclaredField("spellSlot");
                    spellSlotField.setAccessible(true);
                    SpellSlot spellSlot = (SpellSlot) spellSlotField.get(slotWidget);
                    SpellData spellData = spellSlot.spellData();

                    // Uses the rarity at the slot's stored level, not the minimum level used by
                    // the AbstractSpellMixin name check.
                    int requiredTier = SpellRarityTracker.getRarityValue(spellData.getSpell().getRarity(spellData.getLevel()));
                    currentLoreSpellLocked = requiredTier > ClientRarityData.get();
                }
            }
        } catch (Exception ignored) {}
    }

    /** Obfuscate components drawn on the lore page. */
    @Redirect(method = "renderLorePage",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IIIZ)I"),
            remap = true)
    private int scrambleLoreComponent(GuiGraphics graphics, Font font, Component text, int x, int y, int color, boolean dropShadow) {
        // Passes the original arguments on to the graphics draw call and returns its result, so
        // the caller gets the same return value as before.
        if (currentLoreSpellLocked) text = text.m_6881_().m_130940_(ChatFormatting.OBFUSCATED);
        return graphics.m_280614_(font, text, x, y, color, dropShadow);
    }

    /** Obfuscate shadowed text on the lore page. */
    @Redirect(method = "renderLorePage",
            at = @At(value = "INVOKE", target = "Lio/redspace/ironsspellbooks/gui/inscription_table/InscriptionTableScreen;drawTextWithShadow(Lnet/minecraft/client/gui/Font;Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/network/chat/Component;IIIF)V"))
    private void scrambleLoreSchool(InscriptionTableScreen instance, Font font, GuiGraphics guiHelper, Component text, int x, int y, int color, float scale) {
        // Draws with the shadow flag set to true, keeping the given position and colour.
        if (currentLoreSpellLocked) text = text.m_6881_().m_130940_(ChatFormatting.OBFUSCATED);
        guiHelper.m_280614_(font, text, x, y, color, true);
    }

    /** Obfuscate stat lines on the lore page. */
    @Redirect(method = "renderLorePage",
            at = @At(value = "INVOKE", target = "Lio/redspace/ironsspellbooks/gui/inscription_table/InscriptionTableScreen;drawStatText(Lnet/minecraft/client/gui/Font;Lnet/minecraft/client/gui/GuiGraphics;IILjava/lang/String;Lnet/minecraft/network/chat/Style;Lnet/minecraft/network/chat/MutableComponent;Lnet/minecraft/network/chat/Style;F)I"))
    private int scrambleLoreStat(InscriptionTableScreen instance, Font font, GuiGraphics guiHelper, int x, int y, String translationKey, Style textStyle, MutableComponent stat, Style statStyle, float scale) {
        if (currentLoreSpellLocked) {
            // Setting the scramble flag on both styles, instead of restyling the finished line,
            // keeps their colours and the translation argument intact.
            textStyle = textStyle.m_178524_(true);
            statStyle = statStyle.m_178524_(true);
        }
        // The line is rebuilt from the translation key with the stat as its argument; the stat
        // carries statStyle and the whole line carries textStyle.
        Component line = Component.m_237110_(translationKey, stat.m_130948_(statStyle)).m_130948_(textStyle);
        // White, drawn without shadow.
        guiHelper.m_280614_(font, line, x, y, 0xFFFFFF, false);
        // font line height
        return 9;
    }

    /** Obfuscate body text on the lore page. */
    @Redirect(method = "renderLorePage",
            at = @At(value = "INVOKE", target = "Lio/redspace/ironsspellbooks/gui/inscription_table/InscriptionTableScreen;drawText(Lnet/minecraft/client/gui/Font;Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/network/chat/Component;IIIF)I"))
    private int scrambleLoreText(InscriptionTableScreen instance, Font font, GuiGraphics guiHelper, Component text, int x, int y, int color, float scale) {
        // Draws the text without shadow at the given position and colour.
        if (currentLoreSpellLocked) text = text.m_6881_().m_130940_(ChatFormatting.OBFUSCATED);
        guiHelper.m_280614_(font, text, x, y, color, false);
        // font line height
        return 9;
    }

    /** Obfuscate wrapped text such as the title on the lore page. */
    @Redirect(method = "renderLorePage",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/Font;split(Lnet/minecraft/network/chat/FormattedText;I)Ljava/util/List;"),
            remap = true)
    private List<FormattedCharSequence> scrambleLoreTitle(Font font, FormattedText text, int maxWidth) {
        if (currentLoreSpellLocked) {
            // Flattening to the plain string means a locked title loses its original styling,
            // while an unlocked title keeps it.
            text = Component.m_237113_(text.getString()).m_130940_(ChatFormatting.OBFUSCATED);
        }
        // Wrapping still uses maxWidth, so a scrambled title breaks within the same width.
        return font.m_92923_(text, maxWidth);
    }
}

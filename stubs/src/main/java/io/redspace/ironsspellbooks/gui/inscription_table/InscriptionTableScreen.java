// Stand-in for the spell mod's inscription table screen: its lore page shows the selected slot's spell.
package io.redspace.ironsspellbooks.gui.inscription_table;

import io.redspace.ironsspellbooks.api.spells.*;

import java.util.*;

import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class InscriptionTableScreen {
    private final int selectedSpellIndex;
    private final List<SpellSlotInfo> spellSlots;

    /**
     * Built from a slot list and an index, whereas the spell mod's screen is a container screen
     * built from its menu.
     */
    public InscriptionTableScreen(List<SpellSlot> slots, int selectedSpellIndex) {
        this.spellSlots = slots.stream().map(SpellSlotInfo::new).toList();
        this.selectedSpellIndex = selectedSpellIndex;
    }

    public void renderLorePage(GuiGraphics guiHelper, float partialTick, int mouseX, int mouseY) {
        Font font = new Font();
        if (selectedSpellIndex < 0 || selectedSpellIndex >= spellSlots.size() || !spellSlots.get(selectedSpellIndex).hasSpell()) {
            guiHelper.m_280614_(font, Component.m_237113_("No spell selected"), 0, 0, 0xFFFFFF, false);
            return;
        }
        SpellData data = spellSlots.get(selectedSpellIndex).spellSlot.spellData();
        AbstractSpell spell = data.getSpell();
        for (FormattedCharSequence line : font.m_92923_(spell.getDisplayName(Minecraft.m_91087_().f_91074_).m_130940_(ChatFormatting.WHITE), 60)) {
            guiHelper.drawSequence(font, line, 0, 0, 0xFFFFFF, false);
        }
        drawTextWithShadow(font, guiHelper, Component.m_237113_(spell.school).m_130940_(spell.schoolColor), 0, 20, 0xFFFFFF, 1);
        drawStatText(font, guiHelper, 0, 30, "ui.irons_spellbooks.level", Style.EMPTY, Component.m_237113_("" + data.getLevel()),
                Style.EMPTY.applyFormat(ChatFormatting.AQUA), 1);
        drawText(font, guiHelper, Component.m_237113_(spell.description), 0, 40, 0xFFFFFF, 1);
    }

    private void drawTextWithShadow(Font font, GuiGraphics guiHelper, Component text, int x, int y, int color, float scale) {
        guiHelper.m_280614_(font, text, x, y, color, true);
    }

    private int drawStatText(Font font, GuiGraphics guiHelper, int x, int y, String translationKey, Style textStyle, MutableComponent stat,
            Style statStyle, float scale) {
        return drawText(font, guiHelper, Component.m_237110_(translationKey, stat.m_130948_(statStyle)).m_130948_(textStyle), x, y, 0xFFFFFF, scale);
    }

    private int drawText(Font font, GuiGraphics guiHelper, Component text, int x, int y, int color, float scale) {
        guiHelper.m_280614_(font, text, x, y, color, false);
        return 9;
    }

    private record SpellSlotInfo(SpellSlot spellSlot) {
        private boolean hasSpell() {
            return spellSlot.spellData() != SpellData.EMPTY;
        }
    }
}

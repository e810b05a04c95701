// Stand-in for the spell mod's spell wheel: draws each spell's name, then the selected spell's level and rarity.
package io.redspace.ironsspellbooks.gui.overlays;

import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.spells.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class SpellWheelOverlay {
    private SpellSelectionManager swsm;
    private int wheelSelection;

    public SpellWheelOverlay(SpellSelectionManager swsm, int wheelSelection) {
        this.swsm = swsm;
        this.wheelSelection = wheelSelection;
    }

    public void render(GuiGraphics guiHelper) {
        Font font = new Font();
        for (int i = 0; i < swsm.getSpellCount(); i++) {
            guiHelper.m_280614_(font, swsm.getSpellData(i).getSpell().getDisplayName(Minecraft.m_91087_().f_91074_), 0, 10 * i, 0xFFFFFF, true);
        }
        if (wheelSelection >= 0 && wheelSelection < swsm.getSpellCount()) {
            SpellData selected = swsm.getSpellData(wheelSelection);
            guiHelper.m_280614_(font, Component.m_237110_("ui.irons_spellbooks.level", selected.getLevel()), 0, 0, 0xFFFFFF, true);
            guiHelper.m_280614_(font, selected.getSpell().getRarity(selected.getLevel()).getDisplayName(), 0, 10, 0xFFFFFF, true);
        }
    }
}

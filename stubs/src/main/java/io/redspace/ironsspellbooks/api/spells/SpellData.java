// Stand-in for the spell mod's SpellData: a spell at a level.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.network.chat.*;

public class SpellData {
    public static final SpellData EMPTY = new SpellData(null, 0);
    private final AbstractSpell spell;
    private final int level;

    public SpellData(AbstractSpell spell, int level) {
        this.spell = spell;
        this.level = level;
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    public int getLevel() {
        return level;
    }

    public MutableComponent getDisplayName() {
        return Component.m_237110_("ui.irons_spellbooks.spell_level", spell.name, level);
    }
}

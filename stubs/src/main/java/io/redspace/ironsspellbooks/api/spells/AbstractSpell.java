// Stand-in for the spell mod's AbstractSpell: its rarity rises one step every two levels above its minimum.
package io.redspace.ironsspellbooks.api.spells;

import java.util.*;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractSpell {
    public final String name;
    public final String school;
    public final ChatFormatting schoolColor;
    public final String description;
    private final SpellRarity minRarity;
    private final int minLevel;

    protected AbstractSpell(String name, String school, ChatFormatting schoolColor, SpellRarity minRarity, int minLevel, String description) {
        this.name = name;
        this.school = school;
        this.schoolColor = schoolColor;
        this.minRarity = minRarity;
        this.minLevel = minLevel;
        this.description = description;
    }

    public MutableComponent getDisplayName(Player player) {
        return Component.m_237113_(name);
    }

    /**
     * Every spell here reports 5 damage per level, so level 5 gives 25; the real spells each
     * supply their own info lines.
     */
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return new ArrayList<>(List.of(Component.m_237110_("ui.irons_spellbooks.damage", 5 * spellLevel)));
    }

    public SpellRarity getRarity(int spellLevel) {
        return SpellRarity.values()[Math.min(minRarity.ordinal() + Math.max(spellLevel - minLevel, 0) / 2, 4)];
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getLevelFor(int level, LivingEntity caster) {
        return level;
    }
}

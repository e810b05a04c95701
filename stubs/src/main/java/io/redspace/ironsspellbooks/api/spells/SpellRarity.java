// Stand-in for the spell mod's SpellRarity: its name in its colour.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.*;
import net.minecraft.network.chat.*;

public enum SpellRarity {
    COMMON(ChatFormatting.GRAY), UNCOMMON(ChatFormatting.GREEN), RARE(ChatFormatting.AQUA), EPIC(ChatFormatting.LIGHT_PURPLE),
    LEGENDARY(ChatFormatting.GOLD);

    private final ChatFormatting color;

    SpellRarity(ChatFormatting color) {
        this.color = color;
    }

    public MutableComponent getDisplayName() {
        return Component.m_237113_(name().charAt(0) + name().substring(1).toLowerCase()).m_130940_(color);
    }
}

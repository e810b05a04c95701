// Stand-in for the spell mod's TooltipsUtils: a spell's description, coloured and wrapped.
package io.redspace.ironsspellbooks.util;

import io.redspace.ironsspellbooks.api.spells.*;

import java.util.*;

import net.minecraft.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;

public class TooltipsUtils {
    public static List<FormattedCharSequence> createSpellDescriptionTooltip(AbstractSpell spell, Font font) {
        return font.m_92923_(Component.m_237113_(spell.description).m_130940_(spell.schoolColor), 180);
    }
}

// Stand-in for the spell mod's SpellSelectionManager: the spells a player can pick from.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.spells.*;

import java.util.*;

public class SpellSelectionManager {
    private final List<SpellData> spells;

    public SpellSelectionManager(List<SpellData> spells) {
        this.spells = spells;
    }

    public int getSpellCount() {
        return spells.size();
    }

    public SpellData getSpellData(int index) {
        return spells.get(index);
    }
}

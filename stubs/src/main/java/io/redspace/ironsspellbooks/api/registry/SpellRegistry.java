// Stand-in for the spell mod's SpellRegistry: a few spells by id; null for an unknown id.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.*;

import java.util.*;

import net.minecraft.*;

public class SpellRegistry {
    /**
     * Holds just these three spells, whereas the spell mod's registry holds every registered
     * spell.
     */
    private static final Map<String, AbstractSpell> SPELLS = Map.of(
            "irons_spellbooks:fireball", new AbstractSpell("Fireball", "Fire", ChatFormatting.GOLD, SpellRarity.COMMON, 1,
                    "Hurls a ball of fire that bursts into flames on impact.") {},
            "irons_spellbooks:heal", new AbstractSpell("Heal", "Holy", ChatFormatting.YELLOW, SpellRarity.UNCOMMON, 1,
                    "Mends the caster's wounds.") {},
            "irons_spellbooks:lightning_bolt", new AbstractSpell("Lightning Bolt", "Lightning", ChatFormatting.AQUA, SpellRarity.EPIC, 1,
                    "Calls down a bolt of lightning.") {});

    public static AbstractSpell getSpell(String id) {
        return SPELLS.get(id);
    }
}

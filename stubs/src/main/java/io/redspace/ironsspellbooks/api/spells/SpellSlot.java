// Stand-in for the spell mod's SpellSlot.
package io.redspace.ironsspellbooks.api.spells;

public record SpellSlot(SpellData spellData, int index) {
}

// Stand-in for the spell mod's ISpellContainer: the spells a stack holds, kept beside the stack.
package io.redspace.ironsspellbooks.api.spells;

import java.util.*;

import net.minecraft.world.item.*;

@FunctionalInterface
public interface ISpellContainer {
    Map<ItemStack, ISpellContainer> CONTAINERS = new WeakHashMap<>();

    SpellSlot[] getAllSpells();

    static boolean isSpellContainer(ItemStack stack) {
        return CONTAINERS.containsKey(stack);
    }

    static ISpellContainer get(ItemStack stack) {
        return CONTAINERS.get(stack);
    }
}

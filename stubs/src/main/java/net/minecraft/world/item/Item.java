// Stand-in for Minecraft's Item: its name comes from its registry id; use passes; no glint.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
    public final Rarity rarity;

    public Item(Properties properties) {
        rarity = properties.rarity;
    }

    public Component m_7626_(ItemStack stack) {
        String id = DeferredRegister.ENTRIES.entrySet().stream().filter(entry -> entry.getValue() == this)
                .map(Map.Entry::getKey).findFirst().orElse("minecraft:air");
        return Component.m_237115_("item." + id.replace(':', '.'));
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public boolean m_5812_(ItemStack stack) {
        // Always false, where Minecraft glints enchanted stacks.
        return false;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int maxStackSize) {
            // The size is ignored here, unlike Minecraft, which keeps it as the stack limit.
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}

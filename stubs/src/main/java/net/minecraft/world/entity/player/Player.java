// Stand-in for Minecraft's Player: name, persistent data, abilities, the stack in hand, chat and action bar.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public abstract class Player extends LivingEntity {
    public ItemStack mainHand;
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();
    private final Abilities abilities = new Abilities();

    protected Player(String name) {
        this.name = name;
    }

    public String m_6302_() {
        return name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The hand is ignored: the off hand also gives the main-hand stack, unlike Minecraft.
        return mainHand;
    }

    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[" + name + (actionBar ? " action bar] " : " chat] ") + message);
    }
}

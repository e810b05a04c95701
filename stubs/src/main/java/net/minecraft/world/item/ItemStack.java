// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    public final Item item;
    public int count = 1;

    public ItemStack(Item item) {
        this.item = item;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public String toString() {
        return item.rarity.color.toString() + item.m_7626_(this) + (item.m_5812_(this) ? " (glint)" : "");
    }
}

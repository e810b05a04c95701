// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.item.*;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = id -> DeferredRegister.ENTRIES.get(id) instanceof Item item ? item : null;
}

// Stand-in for Forge's IForgeRegistry: an entry by its "namespace:path" id.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    V getValue(String id);
}

// Stand-in for Forge's ModList: the loaded mods' ids.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static ModList instance;
    private final Set<String> mods;

    public ModList(Set<String> mods) {
        this.mods = mods;
        instance = this;
    }

    public static ModList get() {
        // Null until one is constructed.
        return instance;
    }

    public Set<String> getMods() {
        return mods;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}

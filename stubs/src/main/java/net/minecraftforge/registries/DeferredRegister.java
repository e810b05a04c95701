// Stand-in for Forge's DeferredRegister: entries are created when the registry event fires, all kept in one map by id.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    public static final Map<String, Object> ENTRIES = new LinkedHashMap<>();
    private final String modid;
    private final Map<String, Supplier<? extends T>> pending = new LinkedHashMap<>();

    private DeferredRegister(String modid) {
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        pending.put(modid + ":" + name, supplier);
        return new RegistryObject<>(modid + ":" + name);
    }

    public void register(IEventBus bus) {
        bus.addListener(this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        pending.forEach((id, supplier) -> ENTRIES.put(id, supplier.get()));
    }
}

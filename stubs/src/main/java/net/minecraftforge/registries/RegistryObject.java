// Stand-in for Forge's RegistryObject: looks its entry up by id.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

public class RegistryObject<T> implements Supplier<T> {
    private final String id;

    RegistryObject(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) Objects.requireNonNull(DeferredRegister.ENTRIES.get(id), () -> "Registry Object not present: " + id);
    }
}

// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    public void register(ResourceKey<T> key, T value) { holders.put(key, new Holder<>(value)); }

    public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
        Holder<T> holder = holders.get(key);
        if (holder == null) throw new IllegalStateException("Missing key in registry: " + key);
        return holder;
    }
}

// Stand-in for Minecraft 1.21.1: holds the one registry that Frontline asks for.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.block.entity.BannerPatterns;

public class RegistryAccess {
    private final Registry<BannerPattern> bannerPatterns = new Registry<>();

    public RegistryAccess() { BannerPatterns.bootstrap(bannerPatterns); }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        // Any other registry throws, whereas the game holds every built-in and data registry.
        if (!key.equals(Registries.BANNER_PATTERN)) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) bannerPatterns;
    }
}

// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BannerPattern;

public class Registries {
    public static final ResourceKey<Registry<BannerPattern>> BANNER_PATTERN =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "banner_pattern"));
}

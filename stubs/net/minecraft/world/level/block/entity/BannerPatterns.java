// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BannerPatterns {
    public static final ResourceKey<BannerPattern> STRIPE_CENTER = create("stripe_center");
    public static final ResourceKey<BannerPattern> BORDER = create("border");
    public static final ResourceKey<BannerPattern> CIRCLE_MIDDLE = create("circle");

    private static ResourceKey<BannerPattern> create(String name) {
        return ResourceKey.create(Registries.BANNER_PATTERN, ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }

    /**
     * Registers only these three, whereas the game registers its full set of banner patterns.
     */
    public static void bootstrap(Registry<BannerPattern> registry) {
        for (ResourceKey<BannerPattern> key : List.of(STRIPE_CENTER, BORDER, CIRCLE_MIDDLE)) {
            registry.register(key, new BannerPattern(key.location()));
        }
    }
}

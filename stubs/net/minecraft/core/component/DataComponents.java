// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
    public static final DataComponentType<BannerPatternLayers> BANNER_PATTERNS = new DataComponentType<>();
}

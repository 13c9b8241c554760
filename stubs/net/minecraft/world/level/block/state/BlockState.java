// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;

public record BlockState(MapColor mapColor) {
    public MapColor getMapColor(Level level, BlockPos pos) { return mapColor; }
}

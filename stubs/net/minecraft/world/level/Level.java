// Stand-in for Minecraft 1.21.1: a level that answers from the blocks it holds.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MapColor;

public class Level {
    private static final BlockState AIR = new BlockState(MapColor.NONE);
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<Long> chunks = new HashSet<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private int highestY = getMinBuildHeight();

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        chunks.add(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4));
        highestY = Math.max(highestY, pos.getY());
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public boolean hasChunk(int chunkX, int chunkZ) { return chunks.contains(ChunkPos.asLong(chunkX, chunkZ)); }

    // the y above the highest block of the column
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Ignores the heightmap type and counts any stored block, even an air state. The real
        // types skip blocks such as leaves or ones that do not block motion.
        for (int y = highestY; y >= getMinBuildHeight(); y--) {
            if (blocks.containsKey(new BlockPos(x, y, z))) return y + 1;
        }
        return getMinBuildHeight();
    }

    public int getMinBuildHeight() { return -64; }
    public RegistryAccess registryAccess() { return registryAccess; }
}

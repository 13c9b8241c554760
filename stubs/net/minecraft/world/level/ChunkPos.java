// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(long packed) {
        this.x = (int) packed;
        this.z = (int) (packed >>> 32);
    }

    public static long asLong(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
}

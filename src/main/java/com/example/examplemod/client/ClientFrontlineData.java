/*
 * Holds the minimap state on the client in static fields: which team owns each chunk, each team's
 * base position, named chunks, and the minimap corner and size. Concurrent maps and volatile
 * fields let one thread write while another reads. The getters hand out the live maps, so callers
 * see later writes.
 */
package com.example.examplemod.client;

import com.example.examplemod.FrontlineMinimapCorner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

// Данные миникарты: пишут команды /frontline, читает рендер HUD
public final class ClientFrontlineData {
    /**
     * Keys are long chunk keys. Putting the same chunk again replaces its team. A null key or team
     * throws NullPointerException, as ConcurrentHashMap allows no nulls.
     */
    private static final Map<Long, String> CHUNK_OWNERS = new ConcurrentHashMap<>();
    private static final Map<String, BlockPos> TEAM_BASES = new ConcurrentHashMap<>();
    private static final Map<Long, String> POI_CHUNKS = new ConcurrentHashMap<>();
    private static volatile int minimapSize = 96;
    private static volatile FrontlineMinimapCorner minimapCorner = FrontlineMinimapCorner.TOP_RIGHT;

    private ClientFrontlineData() {}

    public static Map<Long, String> chunkOwners() { return CHUNK_OWNERS; }
    public static Map<String, BlockPos> teamBases() { return TEAM_BASES; }
    public static Map<Long, String> poiChunks() { return POI_CHUNKS; }
    public static int minimapSize() { return minimapSize; }
    public static FrontlineMinimapCorner minimapCorner() { return minimapCorner; }

    public static void setChunkOwner(long chunk, String team) { CHUNK_OWNERS.put(chunk, team); }
    public static void setTeamBase(String team, BlockPos pos) { TEAM_BASES.put(team, pos); }
    public static void setPoi(long chunk, String name) { POI_CHUNKS.put(chunk, name); }

    /**
     * The two fields are written one after the other. A reader between the writes can see the new
     * corner with the old size.
     */
    public static void setMinimap(FrontlineMinimapCorner corner, int size) {
        minimapCorner = corner;
        minimapSize = size;
    }
}

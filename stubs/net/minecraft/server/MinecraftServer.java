// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldDir;
    public final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()).normalize(); }
}

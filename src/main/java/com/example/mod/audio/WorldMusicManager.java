/*
 * Resolves a "custom_music" folder inside the server's world directory, creating it if absent, and
 * lists the names of files in it ending in .ogg, .mp3 or .wav. Listing goes through
 * getMusicFolder, so it creates the folder too.
 */
package com.example.mod.audio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

public class WorldMusicManager {

    // Путь к папке с музыкой внутри мира
    public static final LevelResource CUSTOM_MUSIC_DIR = new LevelResource("custom_music");

    public static File getMusicFolder(ServerLevel level) {
        File folder = level.getServer().getWorldPath(CUSTOM_MUSIC_DIR).toFile();
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static List<String> getAvailableTracks(ServerLevel level) {
        List<String> tracks = new ArrayList<>();
        File folder = getMusicFolder(level);
        // The suffix check is case-sensitive, so "track.OGG" is not listed.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".ogg") || name.endsWith(".mp3") || name.endsWith(".wav"));
        // listFiles returns null on an I/O error, which yields an empty list.
        if (files != null) {
            for (File f : files) {
                tracks.add(f.getName());
            }
        }
        return tracks;
    }
}

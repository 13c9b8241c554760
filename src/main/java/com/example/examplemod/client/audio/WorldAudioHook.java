/*
 * Scans the world's custom_music folder for MP3 tracks when a server starts, and keeps the result
 * in a static list that the player screen reads. Creating an instance subscribes its handlers on
 * the NeoForge event bus. The starting handler replaces the list, and the stopping handler empties
 * it and stops playback.
 */
package com.example.examplemod.client.audio;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

import org.slf4j.Logger;

/**
 * Авто-подключение к миру при старте сервера.
 * Регистрируется через NeoForge.EVENT_BUS.
 * Заполняет статический список loaded.
 */
public final class WorldAudioHook {
    private static final Logger LOGGER = LogUtils.getLogger();

    // Папка для MP3 в мире (relative to world save root)
    private static final String SUBFOLDER = "custom_music";

    private static final WorldAudioScanner scanner = new WorldAudioScanner();
    /**
     * Starts as an empty list, so getLoaded never returns null before the first server start; it
     * is replaced, never changed in place.
     */
    private static List<WorldAudioScanner.AudioSourceDescriptor> loaded = List.of();

    /**
     * Each instance created registers its own handlers.
     */
    public WorldAudioHook() {
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        // Получаем путь к сохранению мира
        Path worldRoot = server.getWorldPath(LevelResource.ROOT);
        // Resolves to the folder inside the world's save root, for example
        // saves/MyWorld/custom_music.
        Path audioDir = worldRoot.resolve(SUBFOLDER);

        try {
            loaded = scanner.scan(audioDir);
            LOGGER.info("[WorldAudio] Найдено {} MP3 треков в {}", loaded.size(), audioDir.toAbsolutePath());
        } catch (IOException e) {
            LOGGER.warn("[WorldAudio] Ошибка чтения папки {}", audioDir, e);
            // Resets to empty on a read error, so tracks from a previously loaded world are not
            // kept.
            loaded = List.of();
        }
    }

    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        loaded = List.of();
        // Ends audio from the world being closed, along with clearing its track list.
        Mp3AudioPlayer.stop();
    }

    /** Список найденных треков */
    public static List<WorldAudioScanner.AudioSourceDescriptor> getLoaded() {
        return loaded;
    }
}

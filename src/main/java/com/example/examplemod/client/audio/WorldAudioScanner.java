/*
 * Lists the .mp3 files found directly in a folder, creating the folder first if it is missing. It
 * returns them sorted by path, each with its absolute path and its file name without the
 * extension.
 */
package com.example.examplemod.client.audio;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

// MP3 файлы папки по имени; нет папки — создаёт её (как WorldMusicManager)
public final class WorldAudioScanner {

    public record AudioSourceDescriptor(Path absolutePath, String soundId) {}

    public List<AudioSourceDescriptor> scan(Path dir) throws IOException {
        Files.createDirectories(dir);
        try (Stream<Path> files = Files.list(dir)) {
            // The extension test ignores case, so Track.MP3 is kept and gets the id Track.
            return files.filter(file -> file.toString().toLowerCase().endsWith(".mp3") && Files.isRegularFile(file))
                    .sorted()
                    .map(file -> new AudioSourceDescriptor(file.toAbsolutePath(), file.getFileName().toString().replaceAll("(?i)\\.mp3$", "")))
                    .toList();
        }
    }
}

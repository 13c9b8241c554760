/*
 * Exercises world music on a host. MP3s in the world's custom_music folder are loaded, shown in
 * the player screen, played to a sound device file, switched and turned down, and all is released
 * when the host stops. The second test covers a world without music, plus the track listing and
 * streamer calls in com.example.mod.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.audio.Mp3AudioPlayer;
import com.example.examplemod.client.audio.WorldAudioHook;
import com.example.mod.audio.WorldMusicManager;
import com.example.mod.client.audio.ClientAudioStreamer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import javax.sound.sampled.AudioSystem;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldMusicTest {

    @Test
    void playerScreenPlaysTheWorldsMp3s(@TempDir Path world) throws Exception {
        Path music = Files.createDirectories(world.resolve("custom_music"));
        // Beta is copied first, so alpha showing first proves the list is not in copy order.
        // notes.txt must not be counted.
        for (String file : List.of("beta.mp3", "alpha.mp3")) Files.copy(Path.of("src/test/resources/tone.mp3"), music.resolve(file));
        Files.writeString(music.resolve("notes.txt"), "не музыка");
        Path device = Path.of("target/frontline-sound.raw"); // звуковое устройство из stubs/asoundrc
        Files.deleteIfExists(device);

        Main host = new Main(world);
        assertEquals(2, WorldAudioHook.getLoaded().size());
        assertTrue(Play.run(host, "key key.frontline.open_music_player", "frame").contains("Трек: alpha\""));
        assertTrue(Play.run(host, "click 1", "frame").contains("Трек: alpha [ИГРАЕТ]"));
        // Waits up to 100 × 50 ms, five seconds, for playback to write bytes to the device file.
        for (int i = 0; i < 100 && (!Files.exists(device) || Files.size(device) == 0); i++) Thread.sleep(50);
        assertTrue(Files.size(device) > 0);
        assertTrue(Play.run(host, "click 2", "frame").contains("Трек: beta [ИГРАЕТ]"));
        // Clicking child 3 at 0.25 puts the volume slider a quarter of the way along, shown as 25%
        // and read back as 0.25f.
        assertTrue(Play.run(host, "click 3 0.25", "frame").contains("Громкость: 25%"));
        assertEquals(0.25f, Mp3AudioPlayer.getVolume());

        // Playback is started again so that stop has a live line to close.
        Play.run(host, "click 1", "click 2");
        host.stop();
        Thread.sleep(500);
        assertEquals(0, AudioSystem.getMixer(null).getSourceLines().length);
        assertTrue(WorldAudioHook.getLoaded().isEmpty());
        assertFalse(Mp3AudioPlayer.isPlaying());
    }

    @Test
    void worldWithoutMusicAndTheOlderLibraryCalls(@TempDir Path world) throws Exception {
        Main host = new Main(world);
        assertTrue(Play.run(host, "key key.frontline.open_music_player", "frame").contains("Закинь MP3 в saves/ТвойМир/custom_music/"));
        // The host is expected to have created custom_music by now, because writeString does not
        // create missing folders.
        for (String file : List.of("a.ogg", "b.mp3", "c.wav", "d.txt")) Files.writeString(world.resolve("custom_music/" + file), "x");
        assertEquals(Set.of("a.ogg", "b.mp3", "c.wav"), Set.copyOf(WorldMusicManager.getAvailableTracks(host.level)));
        ClientAudioStreamer.playFileFromWorld("b.mp3");
        assertTrue(ClientAudioStreamer.isPlaying());
        ClientAudioStreamer.stop();
        assertFalse(ClientAudioStreamer.isPlaying());
    }
}

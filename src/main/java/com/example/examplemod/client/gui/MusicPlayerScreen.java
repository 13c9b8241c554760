/*
 * Shows a player screen with previous, play/pause and next buttons and a volume slider, all
 * driving Mp3AudioPlayer over the track list from WorldAudioHook. The selected index is static, so
 * the chosen track survives closing and reopening the screen. render shows the current track name
 * and state, and the game keeps running while the screen is open.
 */
package com.example.examplemod.client.gui;

import com.example.examplemod.client.audio.Mp3AudioPlayer;
import com.example.examplemod.client.audio.WorldAudioHook;
import com.example.examplemod.client.audio.WorldAudioScanner;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MusicPlayerScreen extends Screen {

    /**
     * Shared by all instances and kept after a rescan, so it can exceed the list size;
     * playCurrentTrack and render reset it to 0 in that case.
     */
    private static int currentTrackIndex = 0;

    public MusicPlayerScreen() {
        super(Component.literal("MP3 Плеер"));
    }

    public MusicPlayerScreen(Object ignored) {
        this();
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // The buttons work on this list, read when init runs; playCurrentTrack and render read
        // getLoaded again.
        List<WorldAudioScanner.AudioSourceDescriptor> tracks = WorldAudioHook.getLoaded();

        // ===== КНОПКА ПРЕД ТРЕК =====
        this.addRenderableWidget(Button.builder(
                Component.literal("◀◀"),
                btn -> {
                    if (tracks.isEmpty()) return;
                    // Adding the size before taking the remainder keeps the index non-negative:
                    // index 0 with 3 tracks gives (0 - 1 + 3) % 3 = 2.
                    currentTrackIndex = (currentTrackIndex - 1 + tracks.size()) % tracks.size();
                    playCurrentTrack();
                }
        ).bounds(centerX - 80, centerY + 10, 40, 20).build());

        // ===== КНОПКА PLAY/PAUSE =====
        this.addRenderableWidget(Button.builder(
                Component.literal("▶ / ❚❚"),
                btn -> {
                    if (tracks.isEmpty()) return;
                    WorldAudioScanner.AudioSourceDescriptor track = tracks.get(currentTrackIndex);
                    // Pauses or resumes if this file is already playing, otherwise starts it.
                    Mp3AudioPlayer.togglePlayPause(track.absolutePath().toFile());
                }
        ).bounds(centerX - 35, centerY + 10, 70, 20).build());

        // ===== КНОПКА СЛЕД ТРЕК =====
        this.addRenderableWidget(Button.builder(
                Component.literal("▶▶"),
                btn -> {
                    if (tracks.isEmpty()) return;
                    // Wraps from the last track to the first: index 2 with 3 tracks gives 0.
                    currentTrackIndex = (currentTrackIndex + 1) % tracks.size();
                    playCurrentTrack();
                }
        ).bounds(centerX + 40, centerY + 10, 40, 20).build());

        // ===== ПОЛЗУНОК ГРОМКОСТИ =====
        this.addRenderableWidget(new AbstractSliderButton(
                centerX - 80, centerY + 40, 160, 20,
                Component.literal("Громкость: " + (int)(Mp3AudioPlayer.getVolume() * 100) + "%"),
                Mp3AudioPlayer.getVolume()
        ) {
            @Override
            protected void updateMessage() {
                // The slider value runs from 0 to 1, so 0.75 shows as 75%.
                this.setMessage(Component.literal("Громкость: " + (int)(this.value * 100) + "%"));
            }

            @Override
            protected void applyValue() {
                // Called on each slider change, so the volume follows the drag; the player clamps
                // the value again.
                Mp3AudioPlayer.setVolume((float) this.value);
            }
        });
    }

    private void playCurrentTrack() {
        List<WorldAudioScanner.AudioSourceDescriptor> tracks = WorldAudioHook.getLoaded();
        if (tracks.isEmpty()) return;
        if (currentTrackIndex >= tracks.size()) currentTrackIndex = 0;

        WorldAudioScanner.AudioSourceDescriptor track = tracks.get(currentTrackIndex);
        // Stopping first makes the toggle always start the track fresh; with a single track, the
        // next button restarts it instead of pausing it.
        Mp3AudioPlayer.stop();
        Mp3AudioPlayer.togglePlayPause(track.absolutePath().toFile());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // Заголовок
        guiGraphics.drawCenteredString(this.font, "🎵 MP3 ПЛЕЕР МИРА 🎵", centerX, centerY - 60, 0xFFFFFF);

        // Текущий трек
        List<WorldAudioScanner.AudioSourceDescriptor> tracks = WorldAudioHook.getLoaded();
        // Keeps the index valid if the list shrank since it was last set.
        if (!tracks.isEmpty() && currentTrackIndex >= tracks.size()) currentTrackIndex = 0;
        // Pause is checked first because isPlaying() returns false while paused; a stopped player
        // shows no status suffix.
        String currentTrackText = tracks.isEmpty()
                ? "Закинь MP3 в saves/ТвойМир/custom_music/"
                : "Трек: " + tracks.get(currentTrackIndex).soundId() +
                (Mp3AudioPlayer.isPaused() ? " [ПАУЗА]" : (Mp3AudioPlayer.isPlaying() ? " [ИГРАЕТ]" : ""));

        guiGraphics.drawCenteredString(this.font, currentTrackText, centerX, centerY - 20, 0xFFFF00);
    }

    @Override
    public boolean isPauseScreen() {
        return false; // Игра НЕ ставится на паузу — музыка играет дальше!
    }
}

/*
 * Plays one MP3 file at a time on a background daemon thread, using JLayer's Bitstream and Decoder
 * to turn frames into 16-bit PCM and writing it to a Java Sound SourceDataLine. All state is
 * static and shared between caller threads and the player thread. togglePlayPause either flips the
 * pause flag for the current file or stops playback and starts a new thread. Each player thread
 * checks that it is still the registered playerThread before it publishes its line and on every
 * loop pass, so a replaced thread exits without touching the newer track's state.
 */
package com.example.examplemod.client.audio;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

public class Mp3AudioPlayer {

    /**
     * Volatile because the player thread compares itself against this on every loop pass and in
     * its finally block.
     */
    private static volatile Thread playerThread;
    private static SourceDataLine audioLine;
    private static FloatControl volumeControl;

    private static volatile boolean isPlaying = false;
    private static volatile boolean isPaused = false;
    /**
     * Absolute path of the file being played, or empty when stopped; togglePlayPause compares
     * against it to detect the same track.
     */
    private static String currentPlayingFile = "";

    // Громкость: 0.0 (тишина) — 1.0 (максимум)
    private static float volume = 0.8f;

    /**
     * Переключает воспроизведение (Play/Pause)
     */
    public static synchronized void togglePlayPause(File mp3File) {
        // A missing file is ignored and whatever is already playing keeps going.
        if (mp3File == null || !mp3File.exists()) return;

        // When the previous track has ended, isPlaying is false, so selecting the same file again
        // restarts it instead of pausing.
        if (isPlaying && currentPlayingFile.equals(mp3File.getAbsolutePath())) {
            // Тот же трек → пауза/возобновление
            isPaused = !isPaused;
        } else {
            // Новый трек → стоп + старт
            stop();
            playNew(mp3File);
        }
    }

    /**
     * Only reached from the synchronized togglePlayPause, so it runs under the class lock; the
     * flags are set before the thread starts, so callers see playback as started immediately.
     */
    private static void playNew(File mp3File) {
        currentPlayingFile = mp3File.getAbsolutePath();
        isPlaying = true;
        isPaused = false;

        playerThread = new Thread(() -> {
            try (FileInputStream fis = new FileInputStream(mp3File);
                 BufferedInputStream bis = new BufferedInputStream(fis)) {

                Bitstream bitstream = new Bitstream(bis);
                Decoder decoder = new Decoder();
                // This first header is used only to build the audio format.
                Header h = bitstream.readFrame();

                // An empty or non-MP3 stream ends the thread here, and the finally block then
                // stops playback if this thread is still current.
                if (h == null) return;

                // Настраиваем аудиоформат
                AudioFormat format = new AudioFormat(
                        h.frequency(),
                        16, // 16-bit
                        h.mode() == Header.SINGLE_CHANNEL ? 1 : 2,
                        true, // signed PCM
                        false // little-endian
                );

                // Signed 16-bit little-endian PCM at the frame's sample rate, with 1 channel for
                // single-channel mode and 2 otherwise, matching the byte order produced by
                // toByteArray.
                DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);
                SourceDataLine line = (SourceDataLine) AudioSystem.getLine(info);
                line.open(format);
                synchronized (Mp3AudioPlayer.class) {
                    // If another track was started while this line was opening, the line is closed
                    // instead of overwriting audioLine.
                    if (playerThread != Thread.currentThread()) { line.close(); return; }
                    audioLine = line;
                }
                line.start();

                // Находим контроллер громкости (если поддерживается)
                if (line.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
                    volumeControl = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
                    // Applies the saved volume at once, so a value set before playback began takes
                    // effect.
                    applyVolume(volume);
                }

                // Основной цикл воспроизведения; поток завершается, если его сменил новый трек
                while (isPlaying && playerThread == Thread.currentThread()) {
                    if (isPaused) {
                        // While paused, no frames are read; an interrupt from stop during this
                        // sleep throws and ends the thread through the catch.
                        Thread.sleep(100);
                        continue;
                    }

                    Header header = bitstream.readFrame();
                    // A null header marks end of stream; leaving the loop lets the finally block
                    // reset the state.
                    if (header == null) break;

                    SampleBuffer output = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                    byte[] pcm = toByteArray(output.getBuffer(), output.getBufferLength());

                    // write blocks until the line accepts the data, which paces decoding to
                    // playback speed.
                    line.write(pcm, 0, pcm.length);
                    // Releases the current frame so the next readFrame advances.
                    bitstream.closeFrame();
                }

            } catch (Exception e) {
                System.err.println("[Mp3Player] Ошибка воспроизведения: " + e.getMessage());
            } finally {
                // Останавливаем только своё воспроизведение, а не уже запущенный новый трек
                synchronized (Mp3AudioPlayer.class) {
                    // Only the thread that is still registered calls stop, so a replaced thread
                    // cannot end the newer playback.
                    if (playerThread == Thread.currentThread()) {
                        stop();
                    }
                }
            }
        }, "Mp3-Player-Thread");

        playerThread.setDaemon(true); // Не мешает закрытию игры
        playerThread.start();
    }

    /**
     * Resets the flags, then closes the line and interrupts the thread; clearing playerThread
     * makes the old thread's loop check fail.
     */
    public static synchronized void stop() {
        isPlaying = false;
        isPaused = false;
        currentPlayingFile = "";

        if (audioLine != null) {
            audioLine.stop();
            audioLine.close();
            audioLine = null;
        }
        if (playerThread != null && playerThread.isAlive()) {
            playerThread.interrupt();
            playerThread = null;
        }
    }

    /**
     * Reports false while paused, so the play and pause states never both read true.
     */
    public static boolean isPlaying() { return isPlaying && !isPaused; }
    public static boolean isPaused() { return isPaused; }

    public static float getVolume() { return volume; }
    public static void setVolume(float newVolume) {
        // Clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.
        volume = Math.max(0f, Math.min(1f, newVolume));
        applyVolume(volume);
    }

    /**
     * Does nothing until a line with a master gain control exists. Otherwise it converts to
     * decibels: 0.5 gives 20*log10(0.5), about -6.02 dB; 1.0 gives 0 dB; 0 gives the control's
     * minimum. The result is then clamped to the control's range.
     */
    private static void applyVolume(float vol) {
        if (volumeControl != null) {
            // FloatControl работает в дБ
            float min = volumeControl.getMinimum();
            float max = volumeControl.getMaximum();
            // Нелинейное масштабирование для естественного восприятия звука
            float dB = vol <= 0 ? min : (float)(Math.log10(vol) * 20); // 20*log10(vol)
            volumeControl.setValue(Math.max(min, Math.min(max, dB)));
        }
    }

    /**
     * length is the number of valid samples, which can be less than src.length; for example, the
     * sample -2 (0xFFFE) becomes the bytes 0xFE then 0xFF.
     */
    private static byte[] toByteArray(short[] src, int length) {
        // Преобразуем short[] (PCM 16-bit) → byte[] (little-endian)
        byte[] dst = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            dst[i * 2] = (byte) (src[i] & 0xFF);      // младший байт
            dst[i * 2 + 1] = (byte) ((src[i] >> 8) & 0xFF); // старший байт
        }
        return dst;
    }
}

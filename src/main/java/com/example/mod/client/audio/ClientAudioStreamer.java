/*
 * Keeps at most one client sound in a static field. Playing stops and replaces the previous sound
 * with a new UI sound. Stopping halts and clears it. isPlaying asks the sound manager whether it
 * is still active.
 */
package com.example.mod.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class ClientAudioStreamer {
    private static SoundInstance currentSound = null;

    public static void playFileFromWorld(String fileName) {
        // Stopping first keeps the old instance from playing on untracked once the field is
        // overwritten.
        stop();

        Minecraft mc = Minecraft.getInstance();
        // Создаем экземпляр звука
        currentSound = SimpleSoundInstance.forUI(
                SoundEvents.MUSIC_DISC_PIGSTEP.value(), // Заглушка вместо звука из файла
                1.0F, 1.0F
        );
        mc.getSoundManager().play(currentSound);
    }

    public static void stop() {
        if (currentSound != null) {
            Minecraft.getInstance().getSoundManager().stop(currentSound);
            currentSound = null;
        }
    }

    public static boolean isPlaying() {
        // A sound that finished on its own leaves the field set, but isActive then returns false.
        return currentSound != null && Minecraft.getInstance().getSoundManager().isActive(currentSound);
    }
}

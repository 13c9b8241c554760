// Stand-in for Minecraft 1.21.1: no sound engine, it prints what it is asked to play.
package net.minecraft.client.sounds;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final Set<SoundInstance> active = new HashSet<>();

    public void play(SoundInstance sound) {
        active.add(sound);
        System.out.println("sound play " + sound.getLocation());
    }

    public void stop(SoundInstance sound) {
        active.remove(sound);
        System.out.println("sound stop " + sound.getLocation());
    }

    public boolean isActive(SoundInstance sound) { return active.contains(sound); }
}

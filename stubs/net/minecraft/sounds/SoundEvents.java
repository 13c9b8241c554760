// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder<SoundEvent> MUSIC_DISC_PIGSTEP =
            new Holder<>(new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "music_disc.pigstep")));
}

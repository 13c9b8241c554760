/*
 * Declares one in-game key mapping that opens the music player, bound to N by default and listed
 * under the frontline key category.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyBindings {
    public static final KeyMapping OPEN_MUSIC_PLAYER = new KeyMapping(
        "key.frontline.open_music_player",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_N, // Дефолтная кнопка N
        "key.categories.frontline"
    );
}

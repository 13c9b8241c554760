/*
 * Presses the thermal vision key twice on one host, checking the action bar, the post effect and
 * the light passed for each animal, and that a fresh host on the same world still shows the
 * effect.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThermalVisionTest {

    @Test
    void keyTogglesEffectAndHeatOfEntities(@TempDir Path world) throws Exception {
        Main host = new Main(world);
        String on = Play.run(host, "key key.frontline.thermal_vision", "frame");
        assertTrue(on.contains("[Dev action bar] [Тепловизор: ВКЛ]") && on.contains("effect: examplemod:shaders/post/thermal_vision.json"), on);
        // Three animals give three matches and four split pieces. 15728880 packs block and sky
        // light at 15, while 15728640 is 15 << 20, sky light only.
        assertEquals(4, on.split(" light 15728880\n").length, on);
        assertTrue(Play.run(new Main(world), "frame").contains("effect: examplemod:"));

        String off = Play.run(host, "key key.frontline.thermal_vision", "frame");
        assertTrue(off.contains("[Dev action bar] [Тепловизор: ВЫКЛ]") && off.contains("effect: none"), off);
        assertEquals(4, off.split(" light 15728640\n").length, off);
    }
}

/*
 * Drives a host through the frontline commands and checks a frame's printed output: terrain and
 * frame in the bottom-left corner, one tinted chunk per claimed team, the red base, the POI, and
 * the failure for an unknown corner. It then checks that a hidden GUI and an open map screen each
 * suppress the minimap, and that sample map colours fall into the palette's four classes.
 */
package com.example.examplemod;

import static com.example.examplemod.client.FrontlineMinimapOverlay.SatellitePalette.processColor;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.FrontlineMapScreen;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrontlineMinimapTest {

    @Test
    void claimsBaseAndPoiAreDrawnInTheChosenCorner(@TempDir Path world) throws Exception {
        Main host = new Main(world);
        String out = Play.run(host, "/frontline claim red", "tp 40 0", "/frontline claim blue", "/frontline base red",
                "/frontline poi factory", "/frontline minimap bottom_left 120", "frame");
        assertTrue(out.contains(" at -24,84 180x180") && out.contains("fill 5,113 127,114 #ffaaaaaa"), out); // местность и рамка слева внизу
        // Splitting around a colour yields one more piece than it occurs, so this demands exactly
        // one chunk tinted with red 0xFF0000 at alpha 0x60.
        assertEquals(1, out.split("#60ff0000").length - 1, out);
        assertEquals(1, out.split("#600000ff").length - 1, out);
        assertTrue(out.contains("#ffff0000") && out.contains("#ffffd700"), out); // база red и POI
        assertTrue(Play.run(host, "/frontline minimap middle 120").contains("Неизвестный угол: middle"));

        Minecraft.getInstance().options.hideGui = true;
        String hidden = Play.run(host, "frame");
        // hideGui is restored before the map opens, so the second frame tests the screen alone.
        Minecraft.getInstance().options.hideGui = false;
        Minecraft.getInstance().setScreen(new FrontlineMapScreen());
        String mapOpen = Play.run(host, "frame", "esc");
        assertFalse(hidden.contains("blit") || mapOpen.contains("blit"), hidden + mapOpen);
    }

    @Test
    void satellitePaletteKeepsItsFourClassesApart() {
        assertEquals(0x081C24, processColor(0x4040FF)); // вода
        assertEquals(0x786F66, processColor(0x707070)); // камень
        assertEquals(0x1E821D, processColor(0x7FB238)); // трава
        assertEquals(0xA30500, processColor(0xFF0000)); // остальное
    }
}

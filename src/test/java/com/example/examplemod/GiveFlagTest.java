/*
 * Checks /frontline giveflag through the host's chat and inventory output: the item name and
 * banner layers for each size, giving to another named player, the permission check, and dropping
 * what no longer fits.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GiveFlagTest {

    @Test
    void opGetsNamedBannersWithTheirLayers(@TempDir Path world) throws Exception {
        String out = Play.run(new Main(world), "/frontline giveflag red 3x3 2", "inv");
        assertTrue(out.contains("[Dev] Вам выдан Штабной флаг (3x3) (x2)"), out);
        assertTrue(out.contains("2 x red_banner «Штабной флаг (3x3)» [stripe_center white, border yellow, circle white]"), out);
    }

    @Test
    void levelsTargetsPermissionAndFullInventory(@TempDir Path world) throws Exception {
        Main host = new Main(world);
        assertTrue(Play.run(host, "/frontline giveflag green 1x1", "inv").contains("1 x green_banner «Флаг захвата (1x1)»\n"));

        String toAlex = Play.run(host, "join Alex", "/frontline giveflag blue 2x2 3 Alex", "inv");
        assertTrue(toAlex.contains("[Alex] Вам выдан Усиленный флаг (2x2) (x3)"), toAlex);
        assertFalse(toAlex.contains("[Dev]") || toAlex.contains("blue_banner"), toAlex);

        // This goes through host.command, because run would catch and print the
        // CommandSyntaxException that the second player, Alex, is expected to raise.
        assertThrows(CommandSyntaxException.class, () -> host.command(host.server.players.get(1), "frontline giveflag red 1x1"));

        // Nine gifts of 64 white banners are expected to leave no room, so the five red ones are
        // reported as dropped.
        for (int i = 0; i < 9; i++) host.run("/frontline giveflag white 1x1 64");
        assertTrue(Play.run(host, "/frontline giveflag red 1x1 5").contains("Dev dropped 5 x red_banner"));
    }
}

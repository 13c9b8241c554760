/*
 * Maps a team name, ignoring case, to a colour: red, blue, green, yellow and black take their
 * dye's text colour, and any other name takes white's.
 */
package com.example.examplemod;

import net.minecraft.world.item.DyeColor;

// Цвет команды — цвет её флага, иначе белый
public record TeamOwner(int color) {

    public static TeamOwner get(String name) {
        DyeColor dye = switch (name.toLowerCase()) {
            case "red", "blue", "green", "yellow", "black" -> DyeColor.byName(name.toLowerCase(), DyeColor.WHITE);
            default -> DyeColor.WHITE;
        };
        return new TeamOwner(dye.getTextColor());
    }
}

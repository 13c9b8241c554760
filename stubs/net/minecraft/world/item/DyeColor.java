// Stand-in for Minecraft 1.21.1: the dyes that Frontline's flags use.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    /**
     * Six of Minecraft's sixteen dyes.
     */
    WHITE(0xFFFFFF), YELLOW(0xFFFF00), BLUE(0x0000FF), GREEN(0x00FF00), RED(0xFF0000), BLACK(0x000000);

    private final int textColor;

    DyeColor(int textColor) { this.textColor = textColor; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    public int getTextColor() { return textColor; }

    public static DyeColor byName(String name, DyeColor fallback) {
        for (DyeColor color : values()) {
            if (color.getName().equals(name)) return color;
        }
        return fallback;
    }
}

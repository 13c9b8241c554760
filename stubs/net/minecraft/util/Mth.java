// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

public class Mth {
    public static int clamp(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}

// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_MINUS = 45;
    public static final int KEY_N = 78;

    /**
     * Only KEYSYM here; the real enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}

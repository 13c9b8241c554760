// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int[] pixels;

    /**
     * useCalloc is ignored in this stub. Pixels sit in a zero-filled Java array, unlike Minecraft,
     * which allocates native memory.
     */
    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public int getWidth() { return width; }
    public void setPixelRGBA(int x, int y, int abgr) { pixels[x + y * width] = abgr; }
}

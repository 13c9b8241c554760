// Stand-in for Minecraft 1.21.1: prints what it is asked to draw.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private NativeImage pixels;

    public DynamicTexture(int width, int height, boolean useCalloc) { this.pixels = new NativeImage(width, height, useCalloc); }
    public NativeImage getPixels() { return pixels; }
    public void setFilter(boolean blur, boolean mipmap) {}
    public void upload() {}
    public void close() { pixels = null; }
}

// Stand-in for Minecraft 1.21.1: prints what it is asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private final PoseStack pose = new PoseStack();

    public int guiWidth() { return WIDTH; }
    public int guiHeight() { return HEIGHT; }
    public PoseStack pose() { return pose; }
    /**
     * Scissor calls do nothing here, so nothing is clipped, unlike the real class.
     */
    public void enableScissor(int minX, int minY, int maxX, int maxY) {}
    public void disableScissor() {}

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.printf("fill %d,%d %d,%d #%08x%n", minX, minY, maxX, maxY, color);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.printf("blit %s at %d,%d %dx%d%n", texture, x, y, width, height);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %d,%d%n", text, x, y);
    }
}

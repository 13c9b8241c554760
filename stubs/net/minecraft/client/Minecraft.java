// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    private final SoundManager soundManager = new SoundManager();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Options options = new Options();
    public final Font font = new Font();
    public ServerPlayer player;
    public Level level;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public TextureManager getTextureManager() { return textureManager; }
    public SoundManager getSoundManager() { return soundManager; }

    /**
     * Inits the new screen at a fixed 427x240. The real method also removes the old screen and
     * uses the window's scaled size.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GuiGraphics.WIDTH, GuiGraphics.HEIGHT);
    }
}

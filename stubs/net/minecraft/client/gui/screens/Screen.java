// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component title;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public List<AbstractWidget> children() { return widgets; }

    public void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Prints each widget's index and message instead of drawing the widgets as the real Screen
     * does.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < widgets.size(); i++) {
            AbstractWidget widget = widgets.get(i);
            guiGraphics.drawCenteredString(font, i + ": " + widget.getMessage().getString(), widget.x + widget.width / 2, widget.y, 0xFFFFFF);
        }
    }

    public boolean isPauseScreen() { return true; }
}

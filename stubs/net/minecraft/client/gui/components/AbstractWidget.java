// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int x;
    public final int y;
    public final int width;
    private Component message;

    /**
     * Height is not stored, unlike in Minecraft's widgets.
     */
    protected AbstractWidget(int x, int y, int width, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.message = message;
    }

    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }

    // a click at mouseX, from 0 (left edge) to 1 (right edge)
    public abstract void onClick(double mouseX);
}

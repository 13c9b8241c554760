// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX) {
        // mouseX is already a 0 to 1 fraction here, and applyValue runs even for an unchanged
        // value. Minecraft derives the value from the pixel position and skips applyValue when it
        // has not changed.
        value = Math.max(0, Math.min(1, mouseX));
        applyValue();
        updateMessage();
    }
}

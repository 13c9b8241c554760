// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final String name;
    private int clickCount;

    /**
     * Keeps only the name; the real class also stores key, type and category.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { this.name = name; }

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this(name, type, keyCode, category);
    }

    public String getName() { return name; }
    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}

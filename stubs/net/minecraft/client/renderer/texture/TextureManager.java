// Stand-in for Minecraft 1.21.1: prints what it is asked to draw.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private int counter;

    public ResourceLocation register(String name, DynamicTexture texture) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "dynamic/" + name + "_" + ++counter);
    }
}

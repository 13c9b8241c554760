// Stand-in for Minecraft 1.21.1: the renderer is not rebuilt.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void setShaderTexture(int unit, ResourceLocation texture) {}
    public static void texParameter(int target, int name, int value) {}
}

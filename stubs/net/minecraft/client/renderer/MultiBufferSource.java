// Stand-in for Minecraft 1.21.1: prints what it is asked to draw.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}

/*
 * Switches a thermal-vision post-processing shader on the game renderer on or off, and remembers
 * the requested state in a static flag.
 */
package com.example.examplemod.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ThermalVisionHandler {
    private static final ResourceLocation THERMAL_SHADER =
            ResourceLocation.fromNamespaceAndPath("examplemod", "shaders/post/thermal_vision.json");
    private static boolean active = false;

    public static void setActive(boolean shouldBeActive) {
        // респавн мог сбросить эффект
        if (active == shouldBeActive && (!active || Minecraft.getInstance().gameRenderer.currentEffect() != null)) return;
        active = shouldBeActive;
        Minecraft mc = Minecraft.getInstance();
        if (active) {
            mc.gameRenderer.loadEffect(THERMAL_SHADER);
        } else {
            // Turning it off shuts down whichever effect the renderer has loaded.
            mc.gameRenderer.shutdownEffect();
        }
    }

    public static boolean isActive() {
        return active;
    }
}

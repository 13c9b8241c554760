// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.logging.LogUtils;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;

public class GameRenderer {
    private static final Logger LOGGER = LogUtils.getLogger();
    private ResourceLocation postEffect;

    public void loadEffect(ResourceLocation resourceLocation) {
        shutdownEffect();
        // Only checks that the file exists; the real method also parses and builds the post chain.
        if (GameRenderer.class.getClassLoader().getResource("assets/" + resourceLocation.getNamespace() + "/" + resourceLocation.getPath()) == null) {
            LOGGER.warn("Failed to load shader: {}", resourceLocation);
        } else {
            postEffect = resourceLocation;
        }
    }

    public void shutdownEffect() { postEffect = null; }
    public ResourceLocation currentEffect() { return postEffect; }
}

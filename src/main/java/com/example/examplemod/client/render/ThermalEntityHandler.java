/*
 * On the client, catches the event fired before each living entity is drawn. While active, it
 * cancels that event and draws the entity again itself with full-bright light. The rendering flag
 * lets that second draw pass through, because it raises the same event again.
 */
package com.example.examplemod.client.render;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderLivingEvent;

// Тепловизор: живые существа рисуются на полной яркости, как источники тепла
@EventBusSubscriber(modid = "frontline", value = Dist.CLIENT)
public class ThermalEntityHandler {
    private static boolean active = false;
    private static boolean rendering = false; // повторный рендер снова поднимает событие

    public static void setActive(boolean shouldBeActive) {
        active = shouldBeActive;
    }

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
        if (!active || rendering) return;
        event.setCanceled(true);
        rendering = true;
        try {
            renderFullBright(event);
        } finally {
            rendering = false;
        }
    }

    private static <T extends LivingEntity> void renderFullBright(RenderLivingEvent.Pre<T, ?> event) {
        T entity = event.getEntity();
        // FULL_BRIGHT replaces the light value the event carried, so darkness does not dim the
        // entity.
        event.getRenderer().render(entity, entity.getYRot(), event.getPartialTick(), event.getPoseStack(), event.getMultiBufferSource(), LightTexture.FULL_BRIGHT);
    }
}

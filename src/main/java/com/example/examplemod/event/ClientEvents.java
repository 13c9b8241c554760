/*
 * Client-only event subscriber that registers the thermal-vision and music-player key mappings,
 * reacts to their presses, and feeds the resulting state to rendering. A press of the thermal key
 * flips the shared static flag and shows a status message. A press of the music key opens the
 * music player screen. On every client tick, the flag is pushed to both thermal render handlers,
 * so a toggle reaches rendering on the next tick while a player and level exist.
 */
package com.example.examplemod.event;

import com.example.examplemod.client.KeyBindings;
import com.example.examplemod.client.gui.MusicPlayerScreen;
import com.example.examplemod.client.render.ThermalEntityHandler;
import com.example.examplemod.client.render.ThermalVisionHandler;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(modid = "frontline", value = Dist.CLIENT)
public class ClientEvents {

    // Регистрируем клавишу. 45 - это код GLFW клавиши "-"
    public static final KeyMapping THERMAL_VISION_KEY = new KeyMapping(
            "key.frontline.thermal_vision",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_MINUS,
            "category.frontline.bindings"
    );

    // Переменная, которая хранит состояние (вкл/выкл)
    public static boolean isThermalVisionEnabled = false;

    /**
     * Both mappings must be registered here before consumeClick can report presses for them.
     */
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(THERMAL_VISION_KEY);
        event.register(KeyBindings.OPEN_MUSIC_PLAYER);
    }

    // Проверяем, нажал ли игрок клавишу
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.getInstance();
        // Returning before consumeClick leaves any pending clicks unconsumed while no player
        // exists.
        if (mc.player == null) return;

        // consumeClick reports one pending press per call, so each press toggles the flag exactly
        // once.
        if (THERMAL_VISION_KEY.consumeClick()) {
            // Инвертируем режим
            isThermalVisionEnabled = !isThermalVisionEnabled;

            if (isThermalVisionEnabled) {
                // Passing true shows the message above the hotbar instead of in chat; §c and §7
                // are the red and gray formatting codes.
                mc.player.displayClientMessage(Component.literal("§c[Тепловизор: ВКЛ]"), true);
            } else {
                mc.player.displayClientMessage(Component.literal("§7[Тепловизор: ВЫКЛ]"), true);
            }
        }

        // Checked independently of the thermal key, so both can fire within the same input event.
        if (KeyBindings.OPEN_MUSIC_PLAYER.consumeClick()) {
            mc.setScreen(new MusicPlayerScreen());
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Without a player or level, nothing is pushed, and the handlers keep whatever state they
        // last received.
        if (mc.player == null || mc.level == null) return;

        // Просто пушим состояние в рендер-обработчики
        ThermalVisionHandler.setActive(isThermalVisionEnabled);
        ThermalEntityHandler.setActive(isThermalVisionEnabled);
    }
}

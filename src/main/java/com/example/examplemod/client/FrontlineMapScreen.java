package com.example.examplemod.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// Полноэкранная карта фронта; пока она открыта, HUD-миникарта не рисуется
public class FrontlineMapScreen extends Screen {

    public FrontlineMapScreen() {
        super(Component.literal("Карта фронта"));
    }
}

package com.example.examplemod;

// Угол экрана, в котором рисуется миникарта
public enum FrontlineMinimapCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}

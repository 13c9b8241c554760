// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

public class Items {
    public static final Item WHITE_BANNER = new Item("white_banner", 16);
    public static final Item YELLOW_BANNER = new Item("yellow_banner", 16);
    public static final Item BLUE_BANNER = new Item("blue_banner", 16);
    public static final Item GREEN_BANNER = new Item("green_banner", 16);
    public static final Item RED_BANNER = new Item("red_banner", 16);
    public static final Item BLACK_BANNER = new Item("black_banner", 16);
}

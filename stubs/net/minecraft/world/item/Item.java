// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

public record Item(String id, int maxStackSize) {
    @Override
    public String toString() { return id; }
}

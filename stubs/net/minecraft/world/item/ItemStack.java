// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count = 1;

    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    /**
     * Only the count is checked in this stub; Minecraft also treats an air stack as empty.
     */
    public boolean isEmpty() { return count <= 0; }
    public int getMaxStackSize() { return item.maxStackSize(); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item);
        copy.components.putAll(components);
        copy.count = count;
        return copy;
    }

    public boolean isSameItemSameComponents(ItemStack other) {
        return item.equals(other.item) && components.equals(other.components);
    }
}

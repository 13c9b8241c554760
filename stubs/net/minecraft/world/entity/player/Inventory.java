// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * Free slots are null here, not ItemStack.EMPTY as in Minecraft.
     */
    public final ItemStack[] items = new ItemStack[36];

    // tops up stacks of the same item, then fills empty slots; the rest stays in stack
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                if (emptySlots ? items[i] != null : items[i] == null || !items[i].isSameItemSameComponents(stack)) continue;
                if (items[i] == null) items[i] = stack.copyWithCount(0);
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - items[i].getCount());
                items[i].setCount(items[i].getCount() + moved);
                stack.setCount(stack.getCount() - moved);
            }
        }
        return stack.getCount() < before;
    }
}

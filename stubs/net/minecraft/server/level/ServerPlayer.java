// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final int permissionLevel;

    public ServerPlayer(String name, ServerLevel level, int permissionLevel) {
        super(name, level, 0.5, 64, 0.5);
        this.permissionLevel = permissionLevel;
    }

    public Inventory getInventory() { return inventory; }
    public MinecraftServer getServer() { return ((ServerLevel) level()).getServer(); }

    /**
     * Prints the drop and ignores throwRandomly, instead of spawning an item entity in the world.
     */
    public void drop(ItemStack stack, boolean throwRandomly) {
        System.out.println(getName().getString() + " dropped " + stack.getCount() + " x " + stack.getItem());
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println("[" + getName().getString() + (actionBar ? " action bar] " : "] ") + message.getString().replaceAll("§.", ""));
    }
}

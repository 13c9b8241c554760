// Stand-in for Minecraft 1.21.1.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public boolean hasPermission(int level) { return player.permissionLevel >= level; }
    public ServerPlayer getPlayerOrException() { return player; }
    public MinecraftServer getServer() { return player.getServer(); }

    /**
     * broadcastToOps is ignored in this stub; Minecraft also relays the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        player.displayClientMessage(message.get(), false);
    }

    public void sendFailure(Component message) {
        player.displayClientMessage(Component.literal("§c" + message.getString()), false);
    }
}

// Stand-in for Minecraft 1.21.1.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(); }

    @Override
    public String parse(String selector) { return selector; }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        // Only @a, @s and exact player names resolve. Other selectors such as @p match no name and
        // throw.
        List<ServerPlayer> players = switch (selector) {
            case "@a" -> source.getServer().players;
            case "@s" -> List.of(source.getPlayerOrException());
            default -> source.getServer().players.stream().filter(p -> p.getName().getString().equals(selector)).toList();
        };
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}

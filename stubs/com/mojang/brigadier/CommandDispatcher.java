// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String token : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = unknown;
            // Tries children in map order and takes the first match. Brigadier instead prefers a
            // matching literal and parses quoted multi-word input, which splitting on spaces
            // cannot.
            for (ArgumentBuilder<S, ?> child : node.children.values()) {
                if (!child.requirement.test(source)) continue;
                if (child.type == null) {
                    if (child.name.equals(token)) next = child;
                } else {
                    try {
                        arguments.put(child.name, child.type.parse(token));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next != null) break;
            }
            if (next == null) throw error;
            node = next;
        }
        if (node.command == null) throw unknown;
        return node.command.run(new CommandContext<>(source, arguments));
    }
}

// Stand-in for Brigadier: the builders are the node tree; same-named children merge.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The builders themselves are the command tree, with public fields and no build(). Brigadier turns
 * builders into CommandNode objects.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final ArgumentType<?> type;
    public final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Stores the child builder itself, so later changes to it still apply. Brigadier builds the
     * child into a node at this call and throws if this builder redirects. Merging a same-named
     * child matches Brigadier's addChild.
     */
    public T then(ArgumentBuilder<S, ?> child) {
        ArgumentBuilder<S, ?> existing = children.putIfAbsent(child.name, child);
        if (existing != null) {
            if (child.command != null) existing.command = child.command;
            child.children.values().forEach(existing::then);
        }
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
}

// Stand-in for brigadier's ArgumentBuilder; the dispatcher walks the builders themselves as the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected abstract T getThis();

    /**
     * Keeps same-named children separate, whereas brigadier merges them into one node.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }
}

// Stand-in for brigadier's CommandDispatcher: keeps the registered command trees and runs typed commands through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    // Walks the tree word by word: a matching literal before an argument, nodes the source may not use left out
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (child.requirement.test(source)
                        && (child instanceof LiteralArgumentBuilder<?> literal ? literal.literal.equals(word) : node == null))
                    node = child;
            }
            if (node == null) break;
            if (node instanceof RequiredArgumentBuilder<?, ?> argument)
                arguments.put(argument.name, argument.type.parse(word));
            children = node.arguments;
        }
        if (node == null || node.command == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}

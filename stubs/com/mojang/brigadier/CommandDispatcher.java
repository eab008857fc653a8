package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

// Stand-in for Brigadier's dispatcher: keeps the registered command tree, parses a typed line
// against it, a word a node, and runs the command of the node it ends on.
public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = ArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        words:
        for (String word : input.trim().split(" +")) {
            for (ArgumentBuilder<S> child : node.children) {
                // A node whose requirement fails is not there for this source.
                if (!child.requirement.test(source)) continue;
                if (child.type != null) {
                    context.arguments.put(child.name, child.type.parse(word));
                } else if (!child.name.equals(word)) {
                    continue;
                }
                node = child;
                continue words;
            }
            node = null;
            break;
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }
}

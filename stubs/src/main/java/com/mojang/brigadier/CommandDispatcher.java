// Stand-in for Brigadier's CommandDispatcher: executes a typed command by walking the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;

import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return new LiteralCommandNode<>();
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> options = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String token : input.trim().split(" +")) {
            node = next(options, token, context);
            options = node.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    /**
     * Unlike Brigadier, which prefers a matching literal and tries other branches after a failed
     * parse, this takes the first permitted child in registration order, and an argument's parse
     * error ends the command.
     */
    private ArgumentBuilder<S, ?> next(List<ArgumentBuilder<S, ?>> options, String token, CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> option : options) {
            if (!option.requirement.test(context.getSource())) continue;
            if (option instanceof RequiredArgumentBuilder<?, ?> argument) {
                context.arguments.put(argument.name, argument.type.parse(token));
                return option;
            }
            if (((LiteralArgumentBuilder<?>) option).literal.equals(token)) return option;
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}

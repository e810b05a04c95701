// Stand-in for Brigadier's RequiredArgumentBuilder: a named argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public final String name;
    public final ArgumentType<T> type;

    /**
     * Brigadier keeps this constructor private behind argument(name, type).
     */
    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }
}

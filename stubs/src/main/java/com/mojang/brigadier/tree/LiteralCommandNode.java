// Stand-in for Brigadier's LiteralCommandNode: what CommandDispatcher.register returns.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {
}

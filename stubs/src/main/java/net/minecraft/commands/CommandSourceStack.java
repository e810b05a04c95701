// Stand-in for Minecraft's CommandSourceStack: the player who runs a command and the players online.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public class CommandSourceStack {
    public final ServerPlayer player;
    public final List<ServerPlayer> players;

    public CommandSourceStack(ServerPlayer player, Collection<ServerPlayer> players) {
        this.player = player;
        this.players = List.copyOf(players);
    }

    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        player.m_213846_(message.get());
    }
}

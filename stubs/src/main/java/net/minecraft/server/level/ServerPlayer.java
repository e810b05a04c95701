// Stand-in for Minecraft's ServerPlayer: a player on the server, with its permission level.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public int permissionLevel;

    public ServerPlayer(String name, int permissionLevel) {
        super(name);
        this.permissionLevel = permissionLevel;
    }
}

// Stand-in for Minecraft's client: its user and its player.
package net.minecraft.client;

import net.minecraft.client.player.*;

public class Minecraft {
    private static Minecraft instance;
    public final LocalPlayer f_91074_;
    private final User user;

    /**
     * Minecraft's own constructor takes a GameConfig, not a name.
     */
    public Minecraft(String name) {
        user = new User(name);
        f_91074_ = new LocalPlayer(name);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }
}

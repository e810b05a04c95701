// Stand-in for Forge's NetworkEvent and its Context.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
    }
}

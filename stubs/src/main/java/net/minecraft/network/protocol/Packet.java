// Stand-in for Minecraft's Packet (not the game's code): a message for the listener of one side.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

// Stand-in for Minecraft's Connection (not the game's code): the link a packet came through; the console has no real one.
package net.minecraft.network;

public class Connection {
}

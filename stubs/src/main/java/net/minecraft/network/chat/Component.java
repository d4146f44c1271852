// Stand-in for Minecraft's Component (not the game's code): only what this mod calls.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}

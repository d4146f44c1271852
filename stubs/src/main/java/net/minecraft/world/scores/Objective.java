// Stand-in for Minecraft's Objective (not the game's code): only what this mod calls.
package net.minecraft.world.scores;

public class Objective {
	final String name;

	Objective(String name) {
		this.name = name;
	}
}

// Stand-in for Minecraft's InteractionResult (not the game's code): only what this mod calls.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}

// Stand-in for Minecraft's Rarity (not the game's code): only what this mod calls.
package net.minecraft.world.item;

public enum Rarity {
	COMMON
}

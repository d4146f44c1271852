// Stand-in for Minecraft's BlockHitResult (not the game's code): the hit of a right-click on a block.
package net.minecraft.world.phys;

public class BlockHitResult {
}

// Stand-in for Minecraft's BlockItem (not the game's code): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	/**
	 * Ignores block; the game keeps it.
	 */
	public BlockItem(Block block, Properties properties) {
		super(properties);
	}
}

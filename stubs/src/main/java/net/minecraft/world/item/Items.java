// Stand-in for Minecraft's Items (not the game's code): the item an empty stack reports.
package net.minecraft.world.item;

public class Items {
	public static final Item f_41852_ = new Item(new Item.Properties());
}

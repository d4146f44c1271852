// Stand-in for Minecraft's Slot (not the game's code): one slot of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Container container;
	protected final int index;

	/**
	 * Drops x and y, which the game stores.
	 */
	public Slot(Container container, int index, int x, int y) {
		this.container = container;
		this.index = index;
	}

	public ItemStack m_7993_() {
		return container.m_8020_(index);
	}

	public void m_5852_(ItemStack stack) {
		container.m_6836_(index, stack);
	}

	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	/** Nothing here watches for changes. */
	public void m_6654_() {
	}

	public boolean m_5857_(ItemStack stack) {
		return true;
	}
}

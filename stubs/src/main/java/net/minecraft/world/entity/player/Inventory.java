// Stand-in for Minecraft's Inventory (not the game's code): slots 0-35, the main hand at slot 0, the off hand at slot 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int OFF_HAND = 40;
	public final Player f_35978_;
	public final ItemStack[] items;

	/** A player's inventory; a client player passes its server twin's slots, so both see the same stacks. */
	public Inventory(Player player, ItemStack[] items) {
		this.f_35978_ = player;
		this.items = items;
	}

	public static ItemStack[] emptySlots() {
		ItemStack[] items = new ItemStack[41];
		java.util.Arrays.fill(items, ItemStack.f_41583_);
		return items;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return items[slot];
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/** Merges into stacks of the same item first, then takes free slots, as picking up does. */
	public boolean m_36054_(ItemStack stack) {
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			ItemStack held = items[i];
			if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && held.sameTag(stack)) {
				// Always fills up to 64; the game stops at the item's own stack limit.
				int moved = Math.min(stack.m_41613_(), 64 - held.m_41613_());
				held.m_41764_(held.m_41613_() + moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
			if (items[i].m_41619_()) {
				items[i] = stack.m_41777_();
				stack.m_41764_(0);
			}
		}
		return stack.m_41619_();
	}
}

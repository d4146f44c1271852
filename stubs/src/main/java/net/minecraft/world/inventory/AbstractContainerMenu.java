// Stand-in for Minecraft's AbstractContainerMenu (not the game's code): a menu's type and slots, and moving stacks between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	public final MenuType<?> type;

	protected AbstractContainerMenu(MenuType<?> type, int id) {
		// The id is dropped; the game keeps it as the container id.
		this.type = type;
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	public abstract boolean m_6875_(Player player);

	/** Without a menu's own rule a shift-click gives back the slot's stack. */
	public ItemStack m_7648_(Player player, int index) {
		return f_38839_.get(index).m_7993_();
	}

	/** Merges the stack into like stacks of slots start to end-1, then puts the rest into empty ones; true if any of it moved. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		int before = stack.m_41613_();
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
				ItemStack held = slot.m_7993_();
				if (pass == 0 && !held.m_41619_() && held.m_41720_() == stack.m_41720_() && held.sameTag(stack)) {
					int moved = Math.max(0, Math.min(stack.m_41613_(), stack.m_41741_() - held.m_41613_()));
					held.m_41764_(held.m_41613_() + moved);
					stack.m_41774_(moved);
					slot.m_6654_();
				} else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
					ItemStack placed = stack.m_41777_();
					placed.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
					stack.m_41774_(placed.m_41613_());
					slot.m_5852_(placed);
				}
			}
		return stack.m_41613_() != before;
	}
}

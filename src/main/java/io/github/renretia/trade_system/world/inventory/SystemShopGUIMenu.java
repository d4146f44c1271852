package io.github.renretia.trade_system.world.inventory;

import io.github.renretia.trade_system.init.ScarboroughFairModMenus;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu of the shop at the position the opener sent: slot 0 is the shop's goods, then the player's
 * inventory.
 */
public class SystemShopGUIMenu extends AbstractContainerMenu {
	/**
	 * Shared with the screen, which keeps its edit boxes here under "text:" keys.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public SystemShopGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(ScarboroughFairModMenus.SYSTEM_SHOP_GUI, id, inv, extraData);
	}

	/**
	 * Protected so that a subclass can pass its own MenuType.
	 */
	protected SystemShopGUIMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
		super(type, id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
		// Without a shop there the slot is bound to a throwaway handler.
		BlockEntity ent = world.m_7702_(pos);
		IItemHandler internal = ent == null ? new ItemStackHandler(1) : ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(new ItemStackHandler(1));
		// Slot 0 is drawn at 133, 17. Menu slots 1 to 27 are inventory 9 to 35, and menu slots 28
		// to 36 are the hotbar, 0 to 8.
		this.m_38897_(new SlotItemHandler(internal, 0, 133, 17));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	/**
	 * Always true, so the menu stays open even after the shop block is gone.
	 */
	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * Shift-click: moves the slot's stack between slot 0 and the player's inventory. Gives back the
	 * stack as it was when some of it moved, else the empty stack, which ends the game's loop.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack itemstack = slot.m_7993_();
		ItemStack before = itemstack.m_41777_();
		// From slot 0 a stack goes to the player's slots, last slot first. From any player slot it
		// goes into slot 0 only.
		if (!(index < 1 ? this.m_38903_(itemstack, 1, this.f_38839_.size(), true) : this.m_38903_(itemstack, 0, 1, false)))
			return ItemStack.f_41583_;
		// An emptied slot is set to the empty stack; otherwise it is only marked as changed.
		if (itemstack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return before;
	}
}

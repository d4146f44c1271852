// Stand-in for Minecraft's Player (not the game's code): inventory (saved with the player), open menu, permission level and chat.
package net.minecraft.world.entity.player;

import console.Console;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public final Inventory f_36093_;
	public AbstractContainerMenu f_36096_;

	protected Player(Level level, String name, UUID uuid, ItemStack[] slots) {
		super(level, name, uuid);
		this.f_36093_ = new Inventory(this, slots);
	}

	@Override
	public CompoundTag m_20240_(CompoundTag tag) {
		super.m_20240_(tag);
		// Uses SlotN keys; the game saves a list instead.
		CompoundTag inventory = new CompoundTag();
		for (int i = 0; i < f_36093_.items.length; i++)
			if (!f_36093_.items[i].m_41619_())
				inventory.m_128365_("Slot" + i, f_36093_.items[i].m_41739_(new CompoundTag()));
		tag.m_128365_("Inventory", inventory);
		return tag;
	}

	@Override
	public void m_20258_(CompoundTag tag) {
		super.m_20258_(tag);
		CompoundTag inventory = (CompoundTag) tag.m_128423_("Inventory");
		for (int i = 0; i < f_36093_.items.length; i++)
			f_36093_.items[i] = inventory.m_128423_("Slot" + i) instanceof CompoundTag item ? ItemStack.m_41712_(item) : ItemStack.f_41583_;
	}

	@Override
	public ItemStack m_21205_() {
		// Always slot 0; the game uses the selected hotbar slot.
		return f_36093_.m_8020_(0);
	}

	@Override
	public ItemStack m_21206_() {
		return f_36093_.m_8020_(Inventory.OFF_HAND);
	}

	/** The chat line (or action bar text) this player sees. */
	public void m_5661_(Component message, boolean actionBar) {
		Console.out.println("[" + m_6302_() + "] " + message.getString());
	}

	/** Closes the open menu and its screen, on both sides. */
	public void m_6915_() {
		Console.closeMenu(this);
	}
}

// Stand-in for Minecraft's ItemStack (not the game's code): item, count, tag and the item's capabilities.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack implements ICapabilityProvider {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;
	CompoundTag tag;
	private final ICapabilityProvider capabilities;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
		// initCapabilities always gets a null tag here, unlike the game, which passes the saved
		// capability data when loading; m_41712_ restores that data afterwards through
		// deserializeNBT.
		this.capabilities = item == null ? null : item.initCapabilities(this, null);
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public int m_41741_() {
		return m_41619_() ? 64 : item.maxStackSize;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		this.count -= amount;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	/** A new stack with a copy of the tag and its own capabilities, holding the same contents. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.m_6426_();
		if (capabilities instanceof INBTSerializable own && copy.capabilities instanceof INBTSerializable other)
			other.deserializeNBT(own.serializeNBT());
		return copy;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	public boolean sameTag(ItemStack other) {
		return Objects.equals(tag, other.tag);
	}

	/** Saves item, count, tag and capability contents, as a stack in an inventory is saved. */
	@SuppressWarnings("rawtypes")
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", m_41720_().getRegistryName() == null ? "minecraft:air" : m_41720_().getRegistryName().toString());
		// Count is saved as an int here, where the game saves it as a byte, so counts above 127
		// come back whole here but not in the game.
		out.m_128405_("Count", m_41613_());
		if (tag != null)
			out.m_128365_("tag", tag.m_6426_());
		if (capabilities instanceof INBTSerializable own)
			out.m_128365_("ForgeCaps", (CompoundTag) own.serializeNBT());
		return out;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
		if (in.m_128441_("tag"))
			stack.tag = ((CompoundTag) in.m_128423_("tag")).m_6426_();
		if (in.m_128441_("ForgeCaps") && stack.capabilities instanceof INBTSerializable own)
			own.deserializeNBT(in.m_128423_("ForgeCaps"));
		return stack;
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}

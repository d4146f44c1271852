/*
 * Gives a contract stack a three-slot item handler, exposed only under the item handler capability
 * and stored as the handler's own tag.
 */
package io.github.renretia.trade_system.item.inventory;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The three-slot inventory of a contract stack, saved with the stack.
 */
public class EncapsulationContractInventoryCapability implements ICapabilitySerializable<CompoundTag> {
	/**
	 * Slots 0 to 2, whose contents are carried between serializeNBT and deserializeNBT by the
	 * handler itself.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(3);
	private final LazyOptional<ItemStackHandler> instance = LazyOptional.of(() -> inventory);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		// Any side, null included, gets the same handler, and every other capability is empty.
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ? instance.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT() {
		return inventory.serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		inventory.deserializeNBT(nbt);
	}
}

package io.github.renretia.trade_system.block.entity;

import io.github.renretia.trade_system.init.ScarboroughFairModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Block entity of both shops: the tile data the procedures read and one item slot, slot 0, the
 * goods on sale. A block update sends both to the client.
 */
public class ShopBlockEntity extends BlockEntity {
	/**
	 * Size 1, so slot 0 is the only valid index into the goods.
	 */
	private final ItemStackHandler goods = new ItemStackHandler(1);
	/**
	 * The same handler goes to every caller and every face, so changes made through the capability
	 * land in the saved goods.
	 */
	private final LazyOptional<ItemStackHandler> handler = LazyOptional.of(() -> goods);

	public ShopBlockEntity(BlockPos position, BlockState state) {
		super(ScarboroughFairModBlockEntities.SHOP.get(), position, state);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		// Items are exposed on every face, including a null face.
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return handler.cast();
		return super.getCapability(capability, facing);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// With no compound under Goods, the slot keeps what it already held, which is empty for a
		// new entity.
		if (compound.m_128423_("Goods") instanceof CompoundTag _goods)
			goods.deserializeNBT(_goods);
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// The key must match the one read in m_142466_.
		compound.m_128365_("Goods", goods.serializeNBT());
	}

	/**
	 * The client's copy gets the tile data and the goods, which the shop screens show.
	 */
	@Override
	public CompoundTag m_5995_() {
		return this.m_187482_();
	}

	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		// The packet is built from this entity's update tag, so each block update carries the
		// goods as well.
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}
}

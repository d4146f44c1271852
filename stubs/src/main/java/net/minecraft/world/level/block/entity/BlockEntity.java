// Stand-in for Minecraft's BlockEntity (not the game's code): Forge's tile data, saved and loaded with the block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity implements ICapabilityProvider {
	private CompoundTag tileData = new CompoundTag();

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
	}

	public CompoundTag getTileData() {
		return tileData;
	}

	public void m_142466_(CompoundTag tag) {
		tileData = tag.m_128423_("ForgeData") instanceof CompoundTag data ? data.m_6426_() : new CompoundTag();
	}

	protected void m_183515_(CompoundTag tag) {
		tag.m_128365_("ForgeData", tileData.m_6426_());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return LazyOptional.empty();
	}
}

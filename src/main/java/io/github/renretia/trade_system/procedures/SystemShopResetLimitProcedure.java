/*
 * Sets the "Limit" tag of the block entity at x, y, z to 0, which lifts the per-purchase cap the
 * buy command applies to system shops, then sends a block update. Nothing runs for a null caller
 * or when world.m_5776_() is true.
 */
package io.github.renretia.trade_system.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The system shop's 重置限制 button: a Limit of 0 means no limit.
 */
public class SystemShopResetLimitProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		BlockPos _bp = new BlockPos(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		if (_blockEntity != null)
			_blockEntity.getTileData().m_128347_("Limit", 0);
		// The block update is sent even when no block entity was found.
		if (world instanceof Level _level)
			_level.m_7260_(_bp, world.m_8055_(_bp), world.m_8055_(_bp), 3);
	}
}

/*
 * Places a PLAYER_SHOP block one below x, y, z and tags it with the caller's UUID and display
 * name, while the caller's PlayerCreatShopCount is below the MAXSHOPCANCREAT game rule. Each
 * success adds one to that count and syncs it; at the limit the caller is told the maximum
 * instead.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;
import io.github.renretia.trade_system.init.ScarboroughFairModGameRules;
import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Turns the block under the caller's feet into a player shop owned by the caller, while the
 * caller has created fewer shops than the game rule maxShopCanCreat allows.
 */
public class ShopCommandsCreatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Outside a Level the maximum is 0, so no shop can be created there.
		double maxShops = world instanceof Level _level ? _level.m_46469_().m_46215_(ScarboroughFairModGameRules.MAXSHOPCANCREAT) : 0;
		// Example: with the rule at 3, counts 0, 1 and 2 may create, and the fourth attempt, at
		// count 3, is refused.
		if ((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables())).PlayerCreatShopCount < maxShops) {
			BlockPos _bp = new BlockPos(x, y - 1, z);
			// Replaces whatever block stood there, with flag 3.
			world.m_7731_(_bp, ScarboroughFairModBlocks.PLAYER_SHOP.get().m_49966_(), 3);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			// The owner tags are skipped when no block entity exists, but the count below still
			// rises.
			if (_blockEntity != null) {
				_blockEntity.getTileData().m_128359_("UUID", entity.m_142081_().toString());
				_blockEntity.getTileData().m_128359_("PlayerName", entity.m_5446_().getString());
			}
			entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerCreatShopCount = capability.PlayerCreatShopCount + 1;
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:商店§f] 你在 " + _bp.m_123341_() + " " + _bp.m_123342_() + " " + _bp.m_123343_() + " 创建了一个商店"), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:商店§f] 你最多只能创建 " + (int) maxShops + " 个商店"), false);
		}
	}
}

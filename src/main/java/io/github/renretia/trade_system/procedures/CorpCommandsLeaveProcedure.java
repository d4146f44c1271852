/*
 * Removes an entity from its company. When CorpIsHave is true it first reports the current CorpMy
 * and CorpMyNumber, then sets CorpIsHave to false, CorpMyNumber to -1 and CorpMy to "Null". An
 * entity without a company only gets a refusal message if it is a player.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CorpCommandsLeaveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpIsHave == true) {
			// The message is built before the resets, so it names the company being left instead
			// of the cleared values.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你离开了公司:"
						+ (entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMy
						+ " 公司编号:"
						+ (entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMyNumber),
						(false));
			{
				boolean _setval = false;
				// Each field is written and synced on its own in this order, so the first sync
				// already has CorpIsHave false while the number and name still hold their old
				// values.
				entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
					capability.CorpIsHave = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// -1 and "Null" mark the no-company state; "Null" is the name the create command
				// refuses, so no registered company can carry it.
				double _setval = (-1);
				entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
					capability.CorpMyNumber = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = "Null";
				entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
					capability.CorpMy = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// This is reached when CorpIsHave is not true, and no field is changed.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你没有公司 不能离开公司"), (false));
		}
	}
}

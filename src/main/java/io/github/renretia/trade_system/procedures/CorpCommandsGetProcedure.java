/*
 * Reports the entity's company name and number from its player-variable capability when CorpIsHave
 * is true, and otherwise tells a player there is no company to query.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CorpCommandsGetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpIsHave == true) {
			// CorpMyNumber holds the double written by the create command, so string concatenation
			// shows it in double form, for example 5.0 rather than 5.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你所在的公司:"
						+ (entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMy
						+ " 公司编号:"
						+ (entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMyNumber),
						(false));
		} else {
			// As with the success message, this is sent only to a Player and only when
			// f_19853_.m_5776_() is false.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你没有公司 无法查询"), (false));
		}
	}
}

/*
 * Sends the calling Player one chat line with its own "money" score, read through an inline
 * getScore helper, with no m_20310_ gate.
 */
package io.github.renretia.trade_system.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

public class MoneyCommandsGetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
			_player.m_5661_(new TextComponent(("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] \u4F60\u6709 " + ((new Object() {
				// Looks up the Objective named by score on the entity's Scoreboard and returns 0
				// when it does not exist, so a player with no stored money sees 0.
				public int getScore(String score, Entity entity) {
					Scoreboard scoreboard = entity.m_183503_().m_6188_();
					Objective _objective = scoreboard.m_83477_(score);
					if (_objective != null)
						return scoreboard.m_83471_(entity.m_6302_(), _objective).m_83400_();
					return 0;
				}
			}.getScore("money", entity))) + " \u5143")), (false));
	}
}

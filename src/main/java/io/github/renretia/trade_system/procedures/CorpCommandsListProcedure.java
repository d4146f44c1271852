/*
 * Answers a command for the calling entity. When entity.m_20310_(2) is true, it sends the calling
 * Player a chat line with ScarboroughFairModVariables.CorpName appended; otherwise it sends a
 * fixed message with no variable part.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CorpCommandsListProcedure {
	public static void execute(Entity entity) {
		// A null caller returns before any check, so nothing is sent.
		if (entity == null)
			return;
		if (entity.m_20310_(2)) {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u516C\u53F8\u00A7f] \u516C\u53F8\u5217\u8868:" + ScarboroughFairModVariables.CorpName)), (false));
		} else {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u516C\u53F8\u00A7f] \u4F60\u6CA1\u6709\u6743\u5229\u8FD9\u6837\u505A")), (false));
		}
	}
}

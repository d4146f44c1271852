/*
 * Reports another player's "money" score to the caller. When entity.m_20310_(1) is true, it
 * resolves the "player" command argument, reads that entity's score and sends the caller a chat
 * line with the target's m_5446_() text and the amount. Otherwise it sends a fixed message.
 * Nothing is written to the scoreboard.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

public class MoneyCommandsGetPlayerProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The level passed here is 1, lower than the 2 used by the add and remove procedures.
		if (entity.m_20310_(1)) {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] " + (new Object() {
					// Resolves the "player" argument from the command context; on
					// CommandSyntaxException it prints the stack trace and returns null.
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity().m_5446_().getString()) + " \u6709 "
						+ ((new Object() {
							// Returns 0 when no Objective named score exists, so an unknown
							// objective reads as zero instead of failing.
							public int getScore(String score, Entity entity) {
								Scoreboard scoreboard = entity.m_183503_().m_6188_();
								Objective _objective = scoreboard.m_83477_(score);
								if (_objective != null)
									return scoreboard.m_83471_(entity.m_6302_(), _objective).m_83400_();
								return 0;
							}
						}.getScore("money", (new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity()))))
								+ " \u5143")),
						(false));
		} else {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] \u4F60\u7684\u6743\u9650\u7B49\u7EA7\u4E0D\u8DB3")), (false));
		}
	}
}

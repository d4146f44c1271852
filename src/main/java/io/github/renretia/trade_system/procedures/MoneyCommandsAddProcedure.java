/*
 * Adds a command-given amount to a target player's "money" score. After entity.m_20310_(2) passes,
 * it resolves the "player" argument and creates the "money" objective on that entity's Scoreboard
 * if it is missing. It then writes the current score plus the truncated count and sends the caller
 * a chat line naming the target and the raw count. If the check fails, it sends only a fixed
 * message and changes no score.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class MoneyCommandsAddProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20310_(2)) {
			{
				Entity _ent = (new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity());
				String _strVal = "money";
				// Creating the objective before writing means the first credit on a fresh world
				// still has an Objective to hold the score; getScore below then finds it and
				// starts from 0.
				Objective _obj = _ent.m_183503_().m_6188_().m_83477_(_strVal);
				if (_obj == null) {
					_obj = _ent.m_183503_().m_6188_().m_83436_(_strVal, ObjectiveCriteria.f_83588_,
							new TextComponent(_strVal), ObjectiveCriteria.RenderType.INTEGER);
				}
				_ent.m_183503_().m_6188_().m_83471_(_ent.m_6302_(), _obj)
						.m_83402_((new Object() {
							public int getScore(String score, Entity entity) {
								Scoreboard scoreboard = entity.m_183503_().m_6188_();
								Objective _objective = scoreboard.m_83477_(score);
								if (_objective != null)
									return scoreboard.m_83471_(entity.m_6302_(), _objective).m_83400_();
								return 0;
							}
						}.getScore("money", _ent))
								+ (int) DoubleArgumentType.getDouble(arguments, "count"));
			}
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] \u4F60\u5C06 "
								+ (new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return null;
									}
								}.getEntity().m_5446_().getString())
								+ " \u7684\u91D1\u94B1\u6DFB\u52A0\u4E86 " + DoubleArgumentType.getDouble(arguments, "count") + " \u5143")),
						(false));
		} else {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] \u4F60\u6CA1\u6709\u8DB3\u591F\u7684\u6743\u9650")), (false));
		}
	}
}

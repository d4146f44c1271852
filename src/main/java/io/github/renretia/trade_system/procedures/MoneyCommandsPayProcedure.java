/*
 * Transfers part of the caller's "money" score to the player named in the "player" argument. The
 * transfer runs only when the caller's score minus count is at least zero and count is not
 * negative. The target is credited first and the caller debited second, each by the truncated
 * count and each after creating the "money" objective on that entity's Scoreboard if it is
 * missing. Both sides then get a chat line. Otherwise only the caller gets a fixed message. No
 * m_20310_ check is made.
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

public class MoneyCommandsPayProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// getScore returns 0 for a missing objective, so a caller without one passes only with a
		// count of 0. Example: a score of 10 with count 10.0 passes, since 10 - 10.0 = 0, while
		// count 10.5 fails.
		if ((new Object() {
			public int getScore(String score, Entity entity) {
				Scoreboard scoreboard = entity.m_183503_().m_6188_();
				Objective _objective = scoreboard.m_83477_(score);
				if (_objective != null)
					return scoreboard.m_83471_(entity.m_6302_(), _objective).m_83400_();
				return 0;
			}
		}.getScore("money", entity) - DoubleArgumentType.getDouble(arguments, "count") >= 0
				&& DoubleArgumentType.getDouble(arguments, "count") >= 0)) {
			{
				// Target side: its current score is read after the objective exists and the
				// truncated count is added, so a score of 4 with count 3.8 becomes 7.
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
						}.getScore("money",
								(new Object() {
									public Entity getEntity() {
										try {
											return EntityArgument.m_91452_(arguments, "player");
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return null;
									}
								}.getEntity())))
								+ (int) DoubleArgumentType.getDouble(arguments, "count"));
			}
			{
				// Caller side: the score is read again after the credit, so if the target resolves
				// to the caller itself, the credit and debit cancel. With a count of 3, for
				// example, 10 becomes 13 and then 10.
				Entity _ent = (entity);
				String _strVal = "money";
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
						}.getScore("money", entity)) - (int) DoubleArgumentType.getDouble(arguments, "count"));
			}
			// Sent to the caller with the target's m_5446_() text and the count as given, decimals
			// included.
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(
						new TextComponent(
								("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] \u4F60\u5411 "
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
										+ " \u652F\u4ED8\u4E86 " + DoubleArgumentType.getDouble(arguments, "count")
										+ " \u5143")),
						(false));
			// The target gets its own line naming the caller, but only when it is a Player whose
			// f_19853_.m_5776_() is false, checked the same way as for the caller.
			if ((new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity() instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player
						.m_5661_(new TextComponent(
								("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] " + (entity.m_5446_().getString())
										+ " \u5411\u4F60\u652F\u4ED8\u4E86 " + DoubleArgumentType.getDouble(arguments, "count")
										+ " \u5143")),
								(false));
		} else {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u91D1\u94B1\u00A7f] \u4F60\u6CA1\u6709\u8DB3\u591F\u7684\u8D27\u5E01")),
						(false));
		}
	}
}

/*
 * Registers a company for the calling entity under the name in the CorpName command argument,
 * which is read again from the command context each time it is needed. The request is refused when
 * the name equals "Null", when the entity's CorpIsHave is already true, or when the shared
 * ScarboroughFairModVariables.CorpName collection already contains it. On success the name is
 * added to CorpName, and the entity's CorpMy, CorpMyNumber and CorpIsHave are set in that order.
 * The world's CorpNumber counter is then incremented and synced.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CorpCommandsCreateProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// A CommandSyntaxException while reading the argument gives an empty string, which is not
		// "Null" and so passes this check. "Null" is refused because it is the CorpMy value the
		// leave command writes for an entity with no company.
		if ((new Object() {
			public String getMessage() {
				try {
					return MessageArgument.m_96835_(arguments, "CorpName").getString();
				} catch (CommandSyntaxException ignored) {
				}
				return "";
			}
		}.getMessage().equals("Null")) == false) {
			// When the capability is absent, a new PlayerVariables supplies the flag, and the
			// ifPresent writes below then change nothing.
			if ((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpIsHave == false) {
				// The duplicate check runs against the shared CorpName collection, which this
				// branch adds the name to right away, so a second attempt with the same name is
				// refused.
				if (ScarboroughFairModVariables.CorpName.contains(new Object() {
					public String getMessage() {
						try {
							return MessageArgument.m_96835_(arguments, "CorpName").getString();
						} catch (CommandSyntaxException ignored) {
						}
						return "";
					}
				}.getMessage()) == false) {
					ScarboroughFairModVariables.CorpName.add(new Object() {
						public String getMessage() {
							try {
								return MessageArgument.m_96835_(arguments, "CorpName").getString();
							} catch (CommandSyntaxException ignored) {
							}
							return "";
						}
					}.getMessage());
					{
						String _setval = new Object() {
							public String getMessage() {
								try {
									return MessageArgument.m_96835_(arguments, "CorpName").getString();
								} catch (CommandSyntaxException ignored) {
								}
								return "";
							}
						}.getMessage();
						// Each capability field is written and synced by its own
						// syncPlayerVariables call, so one registration syncs three times.
						entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
							capability.CorpMy = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// The number in the message is read before the counter is incremented, so it
					// matches the CorpMyNumber stored next.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 完成注册 公司名称:"
								+ new Object() {
									public String getMessage() {
										try {
											return MessageArgument.m_96835_(arguments, "CorpName").getString();
										} catch (CommandSyntaxException ignored) {
										}
										return "";
									}
								}.getMessage() + " 编号:" + ScarboroughFairModVariables.MapVariables.get(world).CorpNumber),
								(false));
					{
						double _setval = ScarboroughFairModVariables.MapVariables.get(world).CorpNumber;
						entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
							capability.CorpMyNumber = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						boolean _setval = true;
						entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
							capability.CorpIsHave = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Incrementing after the assignment gives each company the counter's current
					// value. For example, with CorpNumber at 5 the player gets 5 and the counter
					// becomes 6, and syncData then sends out the new map value.
					ScarboroughFairModVariables.MapVariables.get(world).CorpNumber = ScarboroughFairModVariables.MapVariables
							.get(world).CorpNumber + 1;
					ScarboroughFairModVariables.MapVariables.get(world).syncData(world);
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(
								new TextComponent("[§e经济系统:公司§f] 公司名称:" + new Object() {
									public String getMessage() {
										try {
											return MessageArgument.m_96835_(arguments, "CorpName").getString();
										} catch (CommandSyntaxException ignored) {
										}
										return "";
									}
								}.getMessage() + "已被注册 请修改名称"),
								(false));
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你已经有公司了 不能创建公司"), (false));
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] Null不可用"), (false));
		}
	}
}

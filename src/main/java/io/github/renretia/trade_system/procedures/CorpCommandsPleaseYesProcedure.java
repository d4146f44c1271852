/*
 * Lets a caller join the corp of the player named in the "player" argument. It reads the caller's
 * PlayerVariables capability and falls back to a fresh PlayerVariables when none is attached. Only
 * when CorpIsHave is false and CorpPleasePlayer equals the target's m_5446_() text does it copy
 * the target's CorpMy and CorpMyNumber onto the caller, set CorpIsHave to true and report the
 * copied values. Each of the three writes calls syncPlayerVariables on its own. The two refusal
 * branches send fixed messages and change nothing.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CorpCommandsPleaseYesProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// With no capability attached, the reads come from a new PlayerVariables while the
		// ifPresent writes below are skipped.
		if (!((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpIsHave)) {
			// The match is by display text: the target's m_5446_().getString() must equal the
			// stored CorpPleasePlayer string exactly, case included.
			if (((entity
					.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpPleasePlayer
					.equals((new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().m_5446_().getString())))) {
				{
					// This value is read from the target's capability and written into the
					// caller's; the target's own variables are left as they are.
					String _setval = (new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMy;
					entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.CorpMy = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					double _setval = (new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMyNumber;
					entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.CorpMyNumber = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// CorpIsHave is set last, after both corp fields are copied, so once this
					// branch finishes the outer check sends any later call to the refusal branch.
					boolean _setval = (true);
					entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.CorpIsHave = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// The message reads CorpMy and CorpMyNumber back from the caller after the writes,
				// so it shows the values just copied when the capability is present.
				if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
					_player
							.m_5661_(
									new TextComponent(
											("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u516C\u53F8\u00A7f] \u4F60\u52A0\u5165\u4E86\u516C\u53F8:"
													+ (entity
															.getCapability(
																	ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null)
															.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMy
													+ " \u516C\u53F8\u7F16\u53F7:"
													+ (entity
															.getCapability(
																	ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null)
															.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMyNumber)),
									(false));
			} else {
				if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
					_player.m_5661_(new TextComponent(
							("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u516C\u53F8\u00A7f] \u4F60\u6CA1\u6709\u6743\u5229\u8FD9\u6837\u505A")), (false));
			}
		} else {
			if ((entity instanceof Player _player && !_player.f_19853_.m_5776_()))
				_player.m_5661_(new TextComponent(
						("[\u00A7e\u7ECF\u6D4E\u7CFB\u7EDF:\u516C\u53F8\u00A7f] \u4F60\u5DF2\u7ECF\u6709\u516C\u53F8\u4E86 \u65E0\u6CD5\u52A0\u5165\u5176\u4ED6\u516C\u53F8")), (false));
		}
	}
}

/*
 * Records an invitation on the invited player's variables and tells both sides, but only when the
 * caller's CorpIsHave flag is true. The caller's display name goes into the invitee's
 * CorpPleasePlayer and is synced, and both messages name the company from the caller's CorpMy. A
 * caller without the flag only gets the refusal in the else branch.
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

/**
 * Invites the "player" argument into the caller's company; the invited player answers with
 * corp please yes or corp please no.
 */
public class CorpCommandsPleaseProcedure {
	/**
	 * Returns at once for a null caller, since every later step reads its capabilities and name.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Reads the "player" argument; a syntax error prints its trace and gives null instead.
		Entity invited = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		// A caller without the player-variables capability is read through a fresh
		// PlayerVariables, so the test uses that object's CorpIsHave.
		if ((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpIsHave == true) {
			{
				// Stores the caller's display name, the same name the invitee is told to type
				// after yes; if the invitee lacks the capability nothing is stored, but both
				// messages below are still sent.
				String _setval = entity.m_5446_().getString();
				invited.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CorpPleasePlayer = _setval;
					capability.syncPlayerVariables(invited);
				});
			}
			// Each message goes only to a Player, and only when its f_19853_.m_5776_() is false.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你邀请了 " + invited.m_5446_().getString() + " 加入公司:"
						+ (entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMy), false);
			if (invited instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] " + entity.m_5446_().getString() + " 邀请你加入公司:"
						+ (entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpMy
						+ " 同意请输入 /trade_system corp please yes " + entity.m_5446_().getString() + " 拒绝请输入 /trade_system corp please no"), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你没有公司 无法邀请"), false);
		}
	}
}

/*
 * Declines a pending company invitation by clearing the caller's CorpPleasePlayer, where an empty
 * string means none is pending, and syncing the change to the caller's client. The caller is told
 * the result either way.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Declines the caller's pending company invitation.
 */
public class CorpCommandsPleaseNoProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// An entity without the capability reads as the defaults, whose empty CorpPleasePlayer
		// leads to the no-invitation message.
		if ((entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables())).CorpPleasePlayer.isEmpty() == false) {
			{
				String _setval = "";
				entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.CorpPleasePlayer = _setval;
					// Synced at once, so the client's copy also shows no pending invitation.
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你拒绝了公司邀请"), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你没有待处理的公司邀请"), false);
		}
	}
}

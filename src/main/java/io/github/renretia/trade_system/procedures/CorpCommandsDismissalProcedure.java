/*
 * Dismisses a member from a company. It reads the entity given as the "player" argument and checks
 * that it and the caller belong to the same company by CorpMyNumber. It then clears the dismissed
 * player's company fields and syncs them to that player's client. Both sides are told of the
 * dismissal, while any other case only tells the caller.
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
 * Dismisses the "player" argument from the caller's company, resetting the company fields as corp
 * leave does.
 */
public class CorpCommandsDismissalProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The anonymous object wraps the argument lookup so that the checked exception is caught;
		// on failure the trace is printed and null is returned.
		Entity dismissed = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		// An entity without the capability gets fresh defaults, whose CorpIsHave is false, so the
		// check below fails for it.
		ScarboroughFairModVariables.PlayerVariables caller = entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables());
		ScarboroughFairModVariables.PlayerVariables member = dismissed.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ScarboroughFairModVariables.PlayerVariables());
		// Both must have a company, and the same one.
		if (caller.CorpIsHave && member.CorpIsHave && caller.CorpMyNumber == member.CorpMyNumber) {
			// Taken before the reset, so both messages can still name the company.
			String corp = member.CorpMy;
			// Resets to the PlayerVariables defaults of "Null" and -1, but leaves CorpPleasePlayer
			// as it was. A caller who names themselves passes the check and leaves their own
			// company this way.
			dismissed.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.CorpIsHave = false;
				capability.CorpMyNumber = -1;
				capability.CorpMy = "Null";
				capability.syncPlayerVariables(dismissed);
			});
			// Messages go out only where m_5776_ is false on the player's world.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你将 " + dismissed.m_5446_().getString() + " 开除出了公司:" + corp), false);
			if (dismissed instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] " + entity.m_5446_().getString() + " 将你开除出了公司:" + corp), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:公司§f] 你没有权利这样做"), false);
		}
	}
}

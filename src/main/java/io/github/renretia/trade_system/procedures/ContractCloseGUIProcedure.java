/*
 * Reacts to a contract item stack whose boolean tag "contractStart" is false: for a player entity
 * it calls m_6915_ and, when m_5776_ on the player's level is false, sends a notice that the
 * unsealed contract cannot be opened.
 */
package io.github.renretia.trade_system.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ContractCloseGUIProcedure {
	/**
	 * A null entity returns early, but itemstack is used without a check, so callers must pass a
	 * stack.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!itemstack.m_41784_().m_128471_("contractStart")) {
			if (entity instanceof Player _player)
				_player.m_6915_();
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 该合同未封装,无法打开"), false);
		}
	}
}

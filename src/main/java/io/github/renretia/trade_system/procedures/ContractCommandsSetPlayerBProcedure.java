/*
 * Records the name of the entity running the command as party B: if it holds a CONTRACT_FILE item,
 * the display name string is stored under "contractPlayerB" in the held stack's m_41784_ tag and a
 * confirmation is sent; otherwise only a reminder to hold the contract file is sent.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.init.ScarboroughFairModItems;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ContractCommandsSetPlayerBProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity is tested against ItemStack.f_41583_ in place of a
		// held stack; storing again under the same key replaces any earlier party B name.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ScarboroughFairModItems.CONTRACT_FILE.get()) {
			(entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("contractPlayerB", entity.m_5446_().getString());
			// Messages reach only players, and only when m_5776_ on the player's level is false.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 已设置乙方为 " + entity.m_5446_().getString()), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[§e经济系统:合同§f] 请先拿着合同文件"), false);
		}
	}
}

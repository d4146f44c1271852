/*
 * Calls m_6915_ on a Player only when entity.m_20310_(1) is false; null entities, non-Player
 * entities and callers passing that check are left alone.
 */
package io.github.renretia.trade_system.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ShopSystemCloseGUIProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!entity.m_20310_(1)) {
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}

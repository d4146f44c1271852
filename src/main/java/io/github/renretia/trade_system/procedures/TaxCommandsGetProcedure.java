/*
 * Sends the caller one chat line listing the world's three MapVariables tax fields, Tax0_500Pay,
 * Tax501_1000Pay and Tax1001, each followed by a percent sign; nothing is changed.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TaxCommandsGetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each field is a double joined into the text, so a stored 5 appears as 5.0%, and
		// MapVariables.get(world) is fetched once per field. Only a Player whose
		// f_19853_.m_5776_() is false gets the line.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u7a0e\u52a1\u00a7f] 0-500\u9700\u4ea4:"
					+ (ScarboroughFairModVariables.MapVariables.get(world).Tax0_500Pay) + "% 501-1000\u9700\u4ea4:" + (ScarboroughFairModVariables.MapVariables.get(world).Tax501_1000Pay) + "% 1001\u4ee5\u4e0a\u9700\u4ea4:"
					+ (ScarboroughFairModVariables.MapVariables.get(world).Tax1001) + "%"), false);
	}
}

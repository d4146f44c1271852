package io.github.renretia.trade_system.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Makes the scoreboard objective "money" where it is missing; existing balances stay as they are.
 */
public class MoneyCommandsReloadProcedure {
	/**
	 * Once "money" exists, running this again changes nothing and leaves every score as it was.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level && _level.m_6188_().m_83477_("money") == null)
			_level.m_6188_().m_83436_("money", ObjectiveCriteria.f_83588_, new TextComponent("money"), ObjectiveCriteria.RenderType.INTEGER);
	}
}

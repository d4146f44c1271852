/*
 * Holds one integer game rule key in the PLAYER category, named "maxShopCanCreat" and built from
 * GameRules.IntegerValue.m_46312_(0).
 */
package io.github.renretia.trade_system.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScarboroughFairModGameRules {
	//玩家可以创建多少间商店
	public static final GameRules.Key<GameRules.IntegerValue> MAXSHOPCANCREAT
		=GameRules.m_46189_("maxShopCanCreat", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(0));
}

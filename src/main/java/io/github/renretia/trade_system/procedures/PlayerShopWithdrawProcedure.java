/*
 * Pays the shop's "money" tag into its owner's "money" score less tax, then sets the tag to 0 and
 * sends a block update. The tax rate is a percentage taken from the world's MapVariables by
 * bracket. Callers who are not the owner only get a refusal, and nothing runs when world.m_5776_()
 * is true or no block entity is at x, y, z.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * The player shop's 取钱 button: its owner takes the shop's money, less the tax of the amount's
 * bracket (up to 500, up to 1000, above 1000).
 */
public class PlayerShopWithdrawProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		BlockPos _bp = new BlockPos(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		if (_blockEntity == null)
			return;
		if (!_blockEntity.getTileData().m_128461_("UUID").equals(entity.m_142081_().toString())) {
			if (entity instanceof Player _player)
				_player.m_5661_(new TextComponent("[§e经济系统:商店§f] 这不是你的商店"), false);
			return;
		}
		double amount = _blockEntity.getTileData().m_128459_("money");
		ScarboroughFairModVariables.MapVariables taxes = ScarboroughFairModVariables.MapVariables.get(world);
		// Brackets are inclusive at the top: 500 uses Tax0_500Pay, 1000 uses Tax501_1000Pay,
		// anything above uses Tax1001. Example: amount 800 with Tax501_1000Pay of 10 gives tax 800
		// * 10 / 100 = 80.
		double tax = amount * (amount <= 500 ? taxes.Tax0_500Pay : amount <= 1000 ? taxes.Tax501_1000Pay : taxes.Tax1001) / 100;
		{
			Entity _ent = entity;
			String _strVal = "money";
			Objective _obj = _ent.m_183503_().m_6188_().m_83477_(_strVal);
			if (_obj == null) {
				_obj = _ent.m_183503_().m_6188_().m_83436_(_strVal, ObjectiveCriteria.f_83588_,
						new TextComponent(_strVal), ObjectiveCriteria.RenderType.INTEGER);
			}
			// The new score is the current one (0 when there is no "money" objective) plus amount
			// minus tax, cut to int: a score of 100 with 800 and 80 becomes 820, and 820.6 would
			// also become 820.
			_ent.m_183503_().m_6188_().m_83471_(_ent.m_6302_(), _obj).m_83402_((int) ((new Object() {
				public int getScore(String score, Entity entity) {
					Scoreboard scoreboard = entity.m_183503_().m_6188_();
					Objective _objective = scoreboard.m_83477_(score);
					if (_objective != null)
						return scoreboard.m_83471_(entity.m_6302_(), _objective).m_83400_();
					return 0;
				}
			}.getScore("money", _ent)) + amount - tax));
		}
		// The tag is cleared only after the score write, and the whole amount is cleared even when
		// the cut to int drops a fraction.
		_blockEntity.getTileData().m_128347_("money", 0);
		if (world instanceof Level _level)
			_level.m_7260_(_bp, world.m_8055_(_bp), world.m_8055_(_bp), 3);
		if (entity instanceof Player _player)
			_player.m_5661_(new TextComponent("[§e经济系统:商店§f] 你取出了 " + amount + " 元, 缴税 " + tax + " 元"), false);
	}
}

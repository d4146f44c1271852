package io.github.renretia.trade_system.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The system shop's Save button: sets the unit price and the purchase limit from the screen's
 * boxes; a box that holds no number leaves its value as it was.
 */
public class SystemShopSaveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap<String, Object> guistate) {
		if (entity == null || world.m_5776_())
			return;
		BlockPos _bp = new BlockPos(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		if (_blockEntity == null)
			return;
		// Each tag is parsed on its own, so a bad price still lets a good Limit through, and the
		// other way round. Each bad box sends its own message.
		for (String tag : new String[]{"OnceMoneyCount", "Limit"}) {
			String text = guistate.get("text:" + tag) instanceof EditBox _box ? _box.m_94155_().trim() : "";
			try {
				_blockEntity.getTileData().m_128347_(tag, Double.parseDouble(text));
			} catch (NumberFormatException e) {
				if (entity instanceof Player _player)
					_player.m_5661_(new TextComponent("[§e经济系统:商店§f] " + (tag.equals("Limit") ? "购买次数限制" : "单价") + "不是数字: " + text), false);
			}
		}
		// The block is sent once after both tags, whether or not either tag changed.
		if (world instanceof Level _level)
			_level.m_7260_(_bp, world.m_8055_(_bp), world.m_8055_(_bp), 3);
	}
}

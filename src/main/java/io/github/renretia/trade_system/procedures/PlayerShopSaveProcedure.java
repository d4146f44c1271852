/*
 * Lets the owner of the shop at x, y, z set its OnceMoneyCount from the "text:OnceMoneyCount" box
 * in the screen state, then sends a block update and reports the outcome in chat. Runs only when
 * world.m_5776_() is false and a block entity exists at the position.
 */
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
 * The player shop's Save button: its owner sets the unit price from the screen's box.
 */
public class PlayerShopSaveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap<String, Object> guistate) {
		if (entity == null || world.m_5776_())
			return;
		BlockPos _bp = new BlockPos(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		if (_blockEntity == null)
			return;
		// A missing box gives the empty string, which fails to parse and is reported like any
		// other non-number; spaces are trimmed first, so " 2.5 " sets 2.5.
		String text = guistate.get("text:OnceMoneyCount") instanceof EditBox _box ? _box.m_94155_().trim() : "";
		String message;
		// Ownership means the stored "UUID" tag equals the caller's UUID string.
		if (!_blockEntity.getTileData().m_128461_("UUID").equals(entity.m_142081_().toString())) {
			message = "这不是你的商店";
		} else {
			try {
				_blockEntity.getTileData().m_128347_("OnceMoneyCount", Double.parseDouble(text));
				if (world instanceof Level _level)
					_level.m_7260_(_bp, world.m_8055_(_bp), world.m_8055_(_bp), 3);
				message = "单价已设置为 " + _blockEntity.getTileData().m_128459_("OnceMoneyCount");
			} catch (NumberFormatException e) {
				message = "单价不是数字: " + text;
			}
		}
		// The message is sent in every outcome: not the owner, new price, or parse failure.
		if (entity instanceof Player _player)
			_player.m_5661_(new TextComponent("[§e经济系统:商店§f] " + message), false);
	}
}

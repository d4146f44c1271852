/*
 * Runs a purchase against the shop block one below the caller, charging ceil(count ×
 * OnceMoneyCount) from the caller's "money" score. The checks run in a fixed order and the first
 * failure sets the message: not a shop, empty slot 0, too little money, too little stock (player
 * shop only), over Limit (system shop only). On success the score is lowered, and a player shop
 * loses count items from slot 0 and gains the price in its "money" tag. Both kinds then record
 * count in OnceShoped and send a block update, and the caller is given count of the goods.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Buys "count" of the goods in slot 0 of the shop under the caller's feet, at its unit price
 * OnceMoneyCount. A player shop hands out its stock and keeps the money; a system shop keeps its
 * goods and may limit how many are bought at once.
 */
public class ShopCommandsBuyProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// One below the caller's y, so the shop is the block being stood on.
		BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_());
		Block block = world.m_8055_(pos).m_60734_();
		BlockEntity shop = world.m_7702_(pos);
		boolean systemShop = block == ScarboroughFairModBlocks.SYSTEM_SHOP.get();
		String message;
		if ((!systemShop && block != ScarboroughFairModBlocks.PLAYER_SHOP.get()) || shop == null) {
			message = "\u6b64\u4f4d\u7f6e\u65b9\u5757\u4e0d\u4e3a\u5546\u5e97\u65b9\u5757,\u8bf7\u786e\u8ba4\u5750\u6807";
		} else {
			// The "count" double is cut to int first, so 2.9 buys 2 and the price uses the cut
			// value.
			int count = (int) DoubleArgumentType.getDouble(arguments, "count");
			// Example: count 3 at OnceMoneyCount 2.5 gives ceil(7.5) = 8.
			double price = Math.ceil(count * shop.getTileData().m_128459_("OnceMoneyCount"));
			double limit = shop.getTileData().m_128459_("Limit");
			// Reads the caller's score, or 0 when the "money" objective does not exist yet, so
			// then any positive price fails the money check.
			int money = new Object() {
				public int getScore(String score, Entity entity) {
					Scoreboard scoreboard = entity.m_183503_().m_6188_();
					Objective _objective = scoreboard.m_83477_(score);
					if (_objective != null)
						return scoreboard.m_83471_(entity.m_6302_(), _objective).m_83400_();
					return 0;
				}
			}.getScore("money", entity);
			AtomicReference<ItemStack> goods = new AtomicReference<>(ItemStack.f_41583_);
			// goods holds a copy of slot 0, so edits to it never touch the shop's stack; without
			// the item capability it stays the empty stack and the purchase is refused.
			shop.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> goods.set(capability.getStackInSlot(0).m_41777_()));
			if (goods.get().m_41619_()) {
				message = "\u5546\u5e97\u6ca1\u6709\u5546\u54c1";
			} else if (money < price) {
				message = "\u4f60\u6ca1\u6709\u8db3\u591f\u7684\u8d27\u5e01";
			} else if (!systemShop && goods.get().m_41613_() < count) {
				message = "\u5546\u5e97\u5e93\u5b58\u4e0d\u8db3";
			} else if (systemShop && limit > 0 && count > limit) {
				message = "\u6bcf\u6b21\u6700\u591a\u8d2d\u4e70 " + (int) limit + " \u4e2a";
			} else {
				{
					Entity _ent = entity;
					String _strVal = "money";
					Objective _obj = _ent.m_183503_().m_6188_().m_83477_(_strVal);
					if (_obj == null) {
						_obj = _ent.m_183503_().m_6188_().m_83436_(_strVal, ObjectiveCriteria.f_83588_,
								new TextComponent(_strVal), ObjectiveCriteria.RenderType.INTEGER);
					}
					// price is already whole from ceil, so money - price cut to int loses nothing:
					// 20 - 8 stores 12.
					_ent.m_183503_().m_6188_().m_83471_(_ent.m_6302_(), _obj).m_83402_((int) (money - price));
				}
				if (!systemShop) {
					// Shrinks a second copy by count and writes it back into slot 0, which happens
					// only when the handler is an IItemHandlerModifiable.
					ItemStack _stk = goods.get().m_41777_();
					_stk.m_41774_(count);
					shop.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(0, _stk);
					});
					// Only a player shop adds the price to its "money" tag; a system shop gains
					// nothing.
					shop.getTileData().m_128347_("money", shop.getTileData().m_128459_("money") + price);
				}
				shop.getTileData().m_128347_("OnceShoped", count);
				if (world instanceof Level _level)
					_level.m_7260_(pos, world.m_8055_(pos), world.m_8055_(pos), 3);
				// bought is copied from the unshrunk goods copy, so it keeps the item and its
				// data, with its size then set to count.
				ItemStack bought = goods.get().m_41777_();
				bought.m_41764_(count);
				if (entity instanceof Player _player)
					ItemHandlerHelper.giveItemToPlayer(_player, bought);
				message = "\u4f60\u82b1\u8d39 " + price + " \u5143\u8d2d\u4e70\u4e86 " + count + " \u4e2a " + goods.get().m_41720_();
			}
		}
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] " + message), false);
	}
}

/*
 * Reports in chat on the shop block one below the caller: the copied stack in slot 0, OnceShoped
 * (the count of the last purchase, as written by the buy command), OnceMoneyCount and PlayerName.
 * Either shop kind qualifies as long as a block entity is present; otherwise the caller gets the
 * not-a-shop reply.
 */
package io.github.renretia.trade_system.procedures;

import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * The report of shop get <xyz>, for the shop under the caller's feet.
 */
public class ShopCommandsGetProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Same position rule as the buy command: the block the caller stands on.
		BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_() - 1, entity.m_20189_());
		Block block = world.m_8055_(pos).m_60734_();
		BlockEntity shop = world.m_7702_(pos);
		if ((block == ScarboroughFairModBlocks.SYSTEM_SHOP.get() || block == ScarboroughFairModBlocks.PLAYER_SHOP.get()) && shop != null) {
			AtomicReference<ItemStack> goods = new AtomicReference<>(ItemStack.f_41583_);
			// Reads a copy, so the report never changes the stock; without the item capability it
			// shows the empty stack.
			shop.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> goods.set(capability.getStackInSlot(0).m_41777_()));
			// goods.get() is joined into the text by its toString, which shows the stack's count
			// and item.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u5546\u5e97\u4fe1\u606f: \u51fa\u552e\u7269\u54c1:" + goods.get()
						+ "\u7269\u54c1\u5355\u6b21\u51fa\u552e\u6570\u91cf:" + shop.getTileData().m_128459_("OnceShoped") + " \u7269\u54c1\u4ef7\u683c:"
						+ shop.getTileData().m_128459_("OnceMoneyCount") + " \u5546\u5e97\u4e3b\u4eba:" + shop.getTileData().m_128461_("PlayerName")), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u6b64\u4f4d\u7f6e\u65b9\u5757\u4e0d\u4e3a\u5546\u5e97\u65b9\u5757,\u8bf7\u786e\u8ba4\u5750\u6807"), false);
		}
	}
}

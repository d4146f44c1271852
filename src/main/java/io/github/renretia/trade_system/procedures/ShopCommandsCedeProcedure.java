/*
 * Transfers the player shop at the "xyz" argument to the "player" argument when the shop's "UUID"
 * tag matches the caller's UUID string. Only the UUID and PlayerName tags are rewritten, so the
 * stock and the shop's "money" tag pass to the new owner unchanged. The caller's
 * PlayerCreatShopCount drops by one and the receiver's rises by one, each synced, and both sides
 * get a message naming the position.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;
import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Hands the caller's player shop at "xyz" to the "player" argument, with one shop of the caller's
 * count.
 */
public class ShopCommandsCedeProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// A syntax error prints the trace and falls back to position 0, 0, 0, which is then
		// checked like any other position.
		BlockPos pos = new Object() {
			public BlockPos getPos() {
				try {
					return BlockPosArgument.m_118242_(arguments, "xyz");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return new BlockPos(0, 0, 0);
			}
		}.getPos();
		// A syntax error prints the trace and gives null.
		Entity receiver = new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity();
		BlockEntity shop = world.m_7702_(pos);
		// Only PLAYER_SHOP blocks qualify; a system shop at xyz gets the same reply as any
		// non-shop block.
		if (world.m_8055_(pos).m_60734_() != ScarboroughFairModBlocks.PLAYER_SHOP.get() || shop == null) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u6307\u5b9a\u5750\u6807\u4e0d\u662f\u5546\u5e97"), false);
		} else if (!shop.getTileData().m_128461_("UUID").equals(entity.m_142081_().toString())) {
			// This refusal is for a player shop whose stored "UUID" tag is not the caller's.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u6307\u5b9a\u5750\u6807\u4e0d\u662f\u4f60\u7684\u5546\u5e97"), false);
		} else {
			// The receiver becomes owner at once, without any step on their side.
			shop.getTileData().m_128359_("UUID", receiver.m_142081_().toString());
			shop.getTileData().m_128359_("PlayerName", receiver.m_5446_().getString());
			// Ceding to oneself nets zero: the count drops by one and rises by one again. A caller
			// with 2 ceding to a player with 0 leaves both at 1.
			entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerCreatShopCount = capability.PlayerCreatShopCount - 1;
				capability.syncPlayerVariables(entity);
			});
			receiver.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PlayerCreatShopCount = capability.PlayerCreatShopCount + 1;
				capability.syncPlayerVariables(receiver);
			});
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u4f60\u628a " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " \u7684\u5546\u5e97\u8f6c\u8ba9\u7ed9\u4e86 " + receiver.m_5446_().getString()), false);
			if (receiver instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] " + entity.m_5446_().getString() + " \u628a " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " \u7684\u5546\u5e97\u8f6c\u8ba9\u7ed9\u4e86\u4f60"), false);
		}
	}
}

/*
 * Handles a shop-removal command for the "xyz" block position, first checking that
 * world.m_8055_(pos).m_60734_() equals PLAYER_SHOP.get(). Callers for which entity.m_20310_(1) is
 * true replace the block outright. Other callers may replace it only when the block entity's
 * "UUID" tag equals their own m_142081_() string, and then their PlayerCreatShopCount drops by one
 * and is synced. Every other case only sends a chat reply, so nothing in the world or any count
 * changes unless the PLAYER_SHOP check passes.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;
import io.github.renretia.trade_system.network.ScarboroughFairModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ShopCommandsDeleteProcedure {
	/**
	 * A null entity returns at once, before any argument parsing, so nothing is changed or
	 * reported.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Each coordinate comes from its own anonymous getter that re-parses "xyz". On
		// CommandSyntaxException the getter prints the stack trace and returns 0 for that axis, so
		// the command carries on with 0 on each failed axis instead of stopping.
		if (world.m_8055_(new BlockPos(new Object() {
			public double getX() {
				try {
					return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return 0;
			}
		}.getX(), new Object() {
			public double getY() {
				try {
					return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return 0;
			}
		}.getY(), new Object() {
			public double getZ() {
				try {
					return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return 0;
			}
		}.getZ())).m_60734_() == ScarboroughFairModBlocks.PLAYER_SHOP.get()) {
			// This test comes before the owner check, so such callers skip the "UUID" comparison
			// entirely, and this branch leaves every PlayerCreatShopCount unchanged.
			if (entity.m_20310_(1)) {
				world.m_7731_(new BlockPos(new Object() {
					public double getX() {
						try {
							return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return 0;
					}
				}.getX(), new Object() {
					public double getY() {
						try {
							return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return 0;
					}
				}.getY(), new Object() {
					public double getZ() {
						try {
							return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return 0;
					}
				}.getZ()), Blocks.f_50016_.m_49966_(), 3);
				// Replies go only to Player entities whose f_19853_.m_5776_() is false; other
				// entities still get the block change, just with no message.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u4f60\u79fb\u9664\u4e86\u4e00\u4e2a\u5546\u5e97"), false);
			} else if (new Object() {
				// Reads the "UUID" string from the block entity's tile data, and yields "" rather
				// than throwing when there is no block entity at the position.
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128461_(tag);
					return "";
				}
			}.getValue(world, new BlockPos(new Object() {
				public double getX() {
					try {
						return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return 0;
				}
			}.getX(), new Object() {
				public double getY() {
					try {
						return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return 0;
				}
			}.getY(), new Object() {
				public double getZ() {
					try {
						return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return 0;
				}
			}.getZ()), "UUID").equals((entity.m_142081_().toString()))) {
				world.m_7731_(new BlockPos(new Object() {
					public double getX() {
						try {
							return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return 0;
					}
				}.getX(), new Object() {
					public double getY() {
						try {
							return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return 0;
					}
				}.getY(), new Object() {
					public double getZ() {
						try {
							return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return 0;
					}
				}.getZ()), Blocks.f_50016_.m_49966_(), 3);
				// The new value is computed before any write: the current PlayerCreatShopCount is
				// read, falling back to a fresh PlayerVariables when the capability is absent, and
				// 1 is subtracted, so 3 becomes 2. Nothing clamps the result, so 0 becomes -1.
				double newCount = entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ScarboroughFairModVariables.PlayerVariables())
						.PlayerCreatShopCount - 1;
				// Only the caller's own count is changed, and only when the capability exists;
				// without it the computed value is dropped while the block stays replaced.
				entity.getCapability(ScarboroughFairModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PlayerCreatShopCount = newCount;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u4f60\u79fb\u9664\u4e86\u4e00\u4e2a\u5546\u5e97"), false);
			} else {
				// Reached when the stored "UUID" differs from the caller's string; the PLAYER_SHOP
				// block stays in place.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u6307\u5b9a\u5750\u6807\u4e0d\u662f\u4f60\u7684\u5546\u5e97"), false);
			}
		} else {
			// Reached when the block at the position is not PLAYER_SHOP, including when failed
			// parsing turned axes into 0.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u6307\u5b9a\u5750\u6807\u4e0d\u662f\u5546\u5e97"), false);
		}
	}
}

/*
 * Answers a shop-info command for the "xyz" position. When the block there is SYSTEM_SHOP or
 * PLAYER_SHOP, it sends one chat line built from the block entity's slot-0 item and three
 * tile-data entries; otherwise it sends a single fixed reply. Separate anonymous helpers assemble
 * the line by string concatenation. Each helper re-parses the coordinates and looks the block
 * entity up again, so nothing is cached between the pieces. The procedure only reads: no world,
 * tag or player state is changed.
 */
package io.github.renretia.trade_system.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;

public class ShopCommandsGetXYZProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A null entity returns before any parsing or lookup.
		if (entity == null)
			return;
		// Coordinates use the same per-axis getters as the other shop commands: a
		// CommandSyntaxException prints its stack trace and makes that axis 0.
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
		}.getZ())).m_60734_() == ScarboroughFairModBlocks.SYSTEM_SHOP.get()
				|| world.m_8055_(new BlockPos(new Object() {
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
			// Sent only to a Player whose f_19853_.m_5776_() is false. The pieces are joined in
			// the order slot-0 item, "OnceShoped", "OnceMoneyCount", "PlayerName", with fixed
			// labels between them.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u5546\u5e97\u4fe1\u606f: \u51fa\u552e\u7269\u54c1:"
						+ new Object() {
							// Returns the m_41777_() result for the stack in slot slotid of the
							// block entity's ITEM_HANDLER_CAPABILITY. It falls back to
							// ItemStack.f_41583_ when there is no block entity or no such
							// capability. The AtomicReference is needed because the ifPresent
							// lambda cannot assign a local variable, and it starts at the
							// fallback, so an absent capability leaves that value in place.
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
											.ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, new BlockPos(new Object() {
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
						}.getZ()), 0) + "\u7269\u54c1\u5355\u6b21\u51fa\u552e\u6570\u91cf:" + new Object() {
							// Reads a double from tile data, giving -1 when no block entity
							// exists. Java's double-to-string join prints whole numbers with a
							// decimal, so a stored 16 shows as 16.0 and a missing entity as -1.0.
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return -1;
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
						}.getZ()), "OnceShoped") + " \u7269\u54c1\u4ef7\u683c:" + new Object() {
							// Same reading rule as the "OnceShoped" helper, applied to
							// "OnceMoneyCount"; every tag read builds its own anonymous class and
							// lookup.
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return -1;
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
						}.getZ()), "OnceMoneyCount") + " \u5546\u5e97\u4e3b\u4eba:" + new Object() {
							// String counterpart for "PlayerName", which yields "" rather than
							// null when no block entity exists.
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
						}.getZ()), "PlayerName")), false);
		} else {
			// Sent for any block that is neither shop kind, including positions whose axes fell
			// back to 0.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("[\u00a7e\u7ecf\u6d4e\u7cfb\u7edf:\u5546\u5e97\u00a7f] \u6b64\u4f4d\u7f6e\u65b9\u5757\u4e0d\u4e3a\u5546\u5e97\u65b9\u5757,\u8bf7\u786e\u8ba4\u5750\u6807"), false);
		}
	}
}

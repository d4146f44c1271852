/*
 * Opens the system shop screen for a player who interacts with the block, then passes the player
 * to ShopSystemCloseGUIProcedure, and gives each placed block its own ShopBlockEntity. The screen
 * is opened from the server through NetworkHooks.openGui, which passes the block position to the
 * client. The server's SystemShopGUIMenu reads the position from a buffer built the same way.
 * Because the close step runs after the open, any screen it closes has already been opened.
 */
package io.github.renretia.trade_system.block;

import io.github.renretia.trade_system.block.entity.ShopBlockEntity;
import io.github.renretia.trade_system.procedures.ShopSystemCloseGUIProcedure;
import io.github.renretia.trade_system.world.inventory.SystemShopGUIMenu;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The system shop: sells its goods without running out; only players with permission level 1 can keep its screen open.
 */
public class SystemShopBlock extends Block implements EntityBlock {
	public SystemShopBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent's result is ignored, and SUCCESS is returned on both sides.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only a ServerPlayer opens the screen here, while the close procedure below runs whatever
		// the entity or side.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openGui(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("System Shop");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Only the block position goes into this buffer, matching what openGui sends
					// the client.
					return new SystemShopGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		// Players below permission level 1 have the screen closed again at once.
		ShopSystemCloseGUIProcedure.execute(entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each system shop block gets its own block entity, of the same type the player shop uses.
		return new ShopBlockEntity(pos, state);
	}
}

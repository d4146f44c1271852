/*
 * Defines a single-stack item that carries its own item inventory and opens a menu for it when
 * used. On the server, use opens ContractEncapsulationContractFileGUIMenu with a buffer holding
 * entity.m_142538_() and a hand byte, and ContractCloseGUIProcedure then runs whether or not a
 * menu was opened. The inventory comes from a capability attached to each stack, and the share-tag
 * overrides copy it into and out of the synced NBT under "Inventory".
 */
package io.github.renretia.trade_system.item;

import io.github.renretia.trade_system.item.inventory.EncapsulationContractInventoryCapability;
import io.github.renretia.trade_system.procedures.ContractCloseGUIProcedure;
import io.github.renretia.trade_system.world.inventory.ContractEncapsulationContractFileGUIMenu;
import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

public class EncapsulationContractItem extends Item {
	public EncapsulationContractItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		ItemStack itemstack = result.m_19095_();
		// Only the server side opens the menu; NetworkHooks sends the buffer written by the lambda
		// below to the client, which builds its own copy of the menu from it.
		if (entity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openGui(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("Encapsulation Contract");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// This buffer is written exactly like the client buffer below, so both menus
					// read the same fields; the hand byte is 0 for the main hand and 1 for the off
					// hand.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.m_130064_(entity.m_142538_());
					packetBuffer.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
					return new ContractEncapsulationContractFileGUIMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				buf.m_130064_(entity.m_142538_());
				buf.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
			});
		}
		ContractCloseGUIProcedure.execute(entity, itemstack);
		return result;
	}

	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		return new EncapsulationContractInventoryCapability();
	}

	@Override
	public CompoundTag getShareTag(ItemStack stack) {
		CompoundTag nbt = super.getShareTag(stack);
		// A null tag from super is returned unchanged, so a stack with no other tag syncs without
		// its inventory.
		if (nbt != null)
			stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
					.ifPresent(inv -> nbt.m_128365_("Inventory", ((ItemStackHandler) inv).serializeNBT()));
		return nbt;
	}

	@Override
	public void readShareTag(ItemStack stack, @Nullable CompoundTag nbt) {
		super.readShareTag(stack, nbt);
		// Reads the "Inventory" entry written by getShareTag, and the cast requires the capability
		// to be an ItemStackHandler.
		if (nbt != null)
			stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)
					.ifPresent(inv -> ((ItemStackHandler) inv).deserializeNBT((CompoundTag) nbt.m_128423_("Inventory")));
	}

}

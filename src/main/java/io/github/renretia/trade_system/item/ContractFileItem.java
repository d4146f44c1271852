/*
 * Opens the contract file screen for the player holding the item, after publishing the file's two
 * party names as world data. When a server player uses the item, contractPlayerA and
 * contractPlayerB are copied from the stack's tag into MapVariables and synced to all clients.
 * ContractContractFileGUIMenu is then opened, and its buffer carries the player's position and
 * which hand holds the file. Each stack also gets its own three-slot inventory through
 * initCapabilities.
 */
package io.github.renretia.trade_system.item;

import io.github.renretia.trade_system.item.inventory.EncapsulationContractInventoryCapability;
import io.github.renretia.trade_system.network.ScarboroughFairModVariables;
import io.github.renretia.trade_system.world.inventory.ContractContractFileGUIMenu;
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
import net.minecraftforge.network.NetworkHooks;

/**
 * The contract file: names its two parties in its tag and carries the three stacks that the
 * contract pays, until it is encapsulated.
 */
public class ContractFileItem extends Item {
	public ContractFileItem() {
		super(new Item.Properties().m_41491_(CreativeModeTab.f_40753_).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent's result is returned unchanged, and its stack is the one whose tag is read
		// below.
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		ItemStack itemstack = result.m_19095_();
		if (entity instanceof ServerPlayer serverPlayer) {
			// The contract screens show the parties of the file used last.
			ScarboroughFairModVariables.MapVariables.get(world).contractPlayerA = itemstack.m_41784_().m_128461_("contractPlayerA");
			ScarboroughFairModVariables.MapVariables.get(world).contractPlayerB = itemstack.m_41784_().m_128461_("contractPlayerB");
			// The sync comes after both names are set, so clients never get one new party with one
			// old one. Every connected client receives it, not only this player.
			ScarboroughFairModVariables.MapVariables.get(world).syncData(world);
			NetworkHooks.openGui(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return new TextComponent("Contract File");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The buffer layout is the block position from entity.m_142538_(), then one
					// byte: 0 for the main hand, 1 for the off hand. The client-side writer below
					// must write the same fields in the same order, or the two menus would read
					// different values.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.m_130064_(entity.m_142538_());
					packetBuffer.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
					return new ContractContractFileGUIMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				// This is the client's copy of the buffer, with the same position and hand byte as
				// the server-side one above.
				buf.m_130064_(entity.m_142538_());
				buf.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
			});
		}
		return result;
	}

	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
		// Each stack gets a fresh inventory, and its three slots are saved with the stack through
		// the capability's own serialization.
		return new EncapsulationContractInventoryCapability();
	}
}

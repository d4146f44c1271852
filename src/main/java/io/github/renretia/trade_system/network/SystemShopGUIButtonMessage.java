/*
 * Sends a press of a system shop screen button to the server as four ints, the button ID then x, y
 * and z, and runs the chosen procedure there. On arrival the buffer constructor decodes the ints
 * in the order buffer wrote them, and handler queues handleButtonAction onto the main thread. That
 * method checks that the position is loaded before calling the save or reset-limit procedure.
 */
package io.github.renretia.trade_system.network;

import io.github.renretia.trade_system.ScarboroughFairMod;
import io.github.renretia.trade_system.procedures.SystemShopResetLimitProcedure;
import io.github.renretia.trade_system.procedures.SystemShopSaveProcedure;
import io.github.renretia.trade_system.world.inventory.SystemShopGUIMenu;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * A button of the system shop screen: 0 Save, 1 重置限制.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SystemShopGUIButtonMessage {
	private final int buttonID, x, y, z;

	public SystemShopGUIButtonMessage(FriendlyByteBuf buffer) {
		// Decoding follows the same order as buffer: ID, x, y, z.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SystemShopGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SystemShopGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SystemShopGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is captured now, and the button's procedure runs later on the main thread.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Runs the pressed button's procedure; the screen also calls it on the client side, where the
	 * procedures change nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// Save receives the static guistate map of SystemShopGUIMenu; no screen values travel in
		// the message.
		HashMap<String, Object> guistate = SystemShopGUIMenu.guistate;
		// Never load a chunk for a button press.
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Only IDs 0 and 1 do anything, and any other ID passes through both checks unmatched.
		if (buttonID == 0)
			SystemShopSaveProcedure.execute(world, x, y, z, entity, guistate);
		if (buttonID == 1)
			SystemShopResetLimitProcedure.execute(world, x, y, z, entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered at common setup, like the other shop and contract messages.
		ScarboroughFairMod.addNetworkMessage(SystemShopGUIButtonMessage.class, SystemShopGUIButtonMessage::buffer, SystemShopGUIButtonMessage::new, SystemShopGUIButtonMessage::handler);
	}
}

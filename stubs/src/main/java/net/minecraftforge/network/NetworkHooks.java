// Stand-in for Forge's NetworkHooks (not Forge's code): opens a menu on the server, then its menu and screen on the player's client.
package net.minecraftforge.network;

import console.Console;
import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		openGui(player, containerSupplier, buf -> buf.m_130064_(pos));
	}

	public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
		Console.closeMenu(player);
		// The window id is fixed at 0 here; the game's varies.
		player.f_36096_ = containerSupplier.m_7208_(0, player.f_36093_, player);
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		Console.current().openScreen(player, extraData, containerSupplier.m_5446_());
	}
}

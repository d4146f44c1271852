/*
 * Sets up the mod at load time. The constructor hooks three deferred registries onto the mod event
 * bus, and a single shared channel carries the mod's packets. addNetworkMessage gives each message
 * type it receives the next id from the messageID counter, so a type's id depends only on the
 * order of the calls.
 */
package io.github.renretia.trade_system;

import io.github.renretia.trade_system.init.ScarboroughFairModBlockEntities;
import io.github.renretia.trade_system.init.ScarboroughFairModBlocks;
import io.github.renretia.trade_system.init.ScarboroughFairModItems;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("scarborough_fair")
public class ScarboroughFairMod {
	public static final Logger LOGGER = LogManager.getLogger(ScarboroughFairMod.class);
	public static final String MODID = "scarborough_fair";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance checks compare the remote version string with PROTOCOL_VERSION using equals,
	 * so client and server connect on this channel only when both report "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Starts at 0 and is raised after each registration, so the first type gets id 0 and the
	 * second id 1. Both sides must register the same types in the same order.
	 */
	private static int messageID = 0;

	public ScarboroughFairMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		ScarboroughFairModBlocks.REGISTRY.register(bus);
		ScarboroughFairModItems.REGISTRY.register(bus);
		ScarboroughFairModBlockEntities.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}

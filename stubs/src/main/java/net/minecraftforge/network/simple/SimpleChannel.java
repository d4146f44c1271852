// Stand-in for Forge's SimpleChannel (not Forge's code): encodes each message, decodes it, and handles it at once on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, Registration<?>> messages = new HashMap<>();

	private record Registration<T>(BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		@SuppressWarnings("unchecked")
		void deliver(Object message, NetworkEvent.Context context) {
			FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
			encoder.accept((T) message, buffer);
			T received = decoder.apply(buffer);
			handler.accept(received, () -> context);
		}
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The index is ignored here and messages are told apart by class; Forge sends the index.
		messages.put(messageType, new Registration<>(encoder, decoder, messageConsumer));
	}

	private Registration<?> registration(Object message) {
		Registration<?> registration = messages.get(message.getClass());
		if (registration == null)
			throw new IllegalStateException("Unregistered message " + message.getClass().getName());
		return registration;
	}

	/** From the client player whose side is running now to its server twin. */
	public <MSG> void sendToServer(MSG message) {
		registration(message).deliver(message, new NetworkEvent.Context(Minecraft.m_91087_().f_91074_.server));
	}

	/** To each target player's client: its client player is the running one while the message is handled. */
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer running = minecraft.f_91074_;
		try {
			for (ServerPlayer player : target.players.get()) {
				minecraft.f_91074_ = console.Console.current().clientOf(player);
				if (minecraft.f_91074_ != null)
					registration(message).deliver(message, new NetworkEvent.Context(null));
			}
		} finally {
			minecraft.f_91074_ = running;
		}
	}
}

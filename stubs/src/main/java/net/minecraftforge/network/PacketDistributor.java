// Stand-in for Forge's PacketDistributor (not Forge's code): which clients a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import console.Console;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
	public static final Player PLAYER = new Player();
	public static final All ALL = new All();

	public static class Player {
		public PacketTarget with(Supplier<ServerPlayer> player) {
			return new PacketTarget(() -> List.of(player.get()));
		}
	}

	public static class All {
		public PacketTarget noArg() {
			return new PacketTarget(() -> Console.current().level.players);
		}
	}

	public static class PacketTarget {
		public final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) {
			this.players = players;
		}
	}
}

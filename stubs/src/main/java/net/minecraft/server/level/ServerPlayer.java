// Stand-in for Minecraft's ServerPlayer (not the game's code): a player on the server, with its permission level.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public int permissionLevel;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), Inventory.emptySlots());
	}

	@Override
	public boolean m_20310_(int level) {
		return permissionLevel >= level;
	}
}

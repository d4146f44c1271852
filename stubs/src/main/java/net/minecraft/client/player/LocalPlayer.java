// Stand-in for Minecraft's LocalPlayer (not the game's code): a player's client side, sharing its server twin's items.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ServerPlayer server;

	public LocalPlayer(ClientLevel level, ServerPlayer server) {
		super(level, server.m_6302_(), server.m_142081_(), server.f_36093_.items);
		this.server = server;
	}

	@Override
	public boolean m_20310_(int level) {
		return server.m_20310_(level);
	}
}

// Stand-in for Minecraft's ClientLevel (not the game's code): the client's view, sharing the server's blocks, with its own scoreboard and block entities.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ServerLevel server) {
		super(server);
	}

	@Override
	public boolean m_5776_() {
		return true;
	}
}

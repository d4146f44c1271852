// Stand-in for Minecraft's Level (not the game's code): blocks and block entities by position, a scoreboard and game rules; a server level sends block updates to its client view.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
	protected final Map<BlockPos, BlockState> blocks;
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Scoreboard scoreboard = new Scoreboard();
	private final GameRules gameRules = new GameRules();
	/** The client view of this level, which learns of its block entities only through block updates. */
	private Level client;

	/** A level of its own, or a client view of the server's: sharing its blocks, with block entities of its own. */
	protected Level(Level server) {
		this.blocks = server == null ? new HashMap<>() : server.blocks;
		if (server != null)
			server.client = this;
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** Sets the block; a block that is an EntityBlock gets its block entity, any other loses the old one, here and in the client view, which then gets the block update. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored and the result is always true; the game honours both.
		blocks.put(pos, state);
		for (Level level : client == null ? List.of(this) : List.of(this, client)) {
			level.blockEntities.remove(pos);
			if (state.m_60734_() instanceof EntityBlock entityBlock)
				level.blockEntities.put(pos, entityBlock.m_142194_(pos, state));
		}
		m_7260_(pos, state, state, flags);
		return true;
	}

	/** Sends the block entity's update packet, if it gives one, to the client view's copy. */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		BlockEntity blockEntity = blockEntities.get(pos);
		if (client != null && blockEntity != null && client.blockEntities.get(pos) != null
				&& blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet)
			client.blockEntities.get(pos).onDataPacket(new Connection(), packet);
	}

	/**
	 * Every position counts as loaded; the game checks that its chunk exists.
	 */
	public boolean m_46749_(BlockPos pos) {
		return true;
	}

	public Scoreboard m_6188_() {
		return scoreboard;
	}

	public GameRules m_46469_() {
		return gameRules;
	}
}

// Stand-in for Minecraft's EntityArgument (not the game's code): a player name, resolved on the server.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String playerName = context.getArgument(name, String.class);
		// Matches only player names in this level; the game's argument also takes selectors such
		// as @p.
		for (ServerPlayer player : context.getSource().m_81372_().players)
			if (player.m_6302_().equals(playerName))
				return player;
		throw new CommandSyntaxException("No player was found: " + playerName);
	}

	@Override
	public String parse(StringReader reader) {
		return reader.readUnquotedString();
	}
}

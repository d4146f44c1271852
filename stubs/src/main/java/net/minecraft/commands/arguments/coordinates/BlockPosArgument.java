// Stand-in for Minecraft's BlockPosArgument (not the game's code): three whole numbers.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

public class BlockPosArgument implements ArgumentType<BlockPos> {
	public static BlockPosArgument m_118239_() {
		return new BlockPosArgument();
	}

	public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, BlockPos.class);
	}

	@Override
	public BlockPos parse(StringReader reader) throws CommandSyntaxException {
		int[] xyz = new int[3];
		for (int i = 0; i < 3; i++) {
			reader.skipWhitespace();
			String word = reader.readUnquotedString();
			try {
				// Whole numbers only; the game's argument also reads relative ~ and local ^
				// coordinates.
				xyz[i] = Integer.parseInt(word);
			} catch (NumberFormatException e) {
				throw new CommandSyntaxException("Expected a whole number, found '" + word + "'");
			}
		}
		return new BlockPos(xyz[0], xyz[1], xyz[2]);
	}
}

// Stand-in for Brigadier's CommandDispatcher (not Brigadier's code): parses a line through the registered trees.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	/** Walks the line word by word through literal, then argument nodes, and runs the last node's command. */
	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S, ?>> children = roots;
		ArgumentBuilder<S, ?> node = null;
		reader.skipWhitespace();
		while (reader.canRead()) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException failure = null;
			// Every child is tried with no permission check, unlike Brigadier, whose parser skips
			// a child whose requires predicate rejects the source.
			for (ArgumentBuilder<S, ?> child : ArgumentBuilder.literalsFirst(children)) {
				int start = reader.getCursor();
				try {
					if (child.parse(reader, arguments) && (!reader.canRead() || reader.getRemaining().startsWith(" "))) {
						next = child;
						break;
					}
				} catch (CommandSyntaxException e) {
					failure = e;
				}
				reader.setCursor(start);
			}
			if (next == null)
				throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = next;
			children = next.getArguments();
			reader.skipWhitespace();
		}
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}

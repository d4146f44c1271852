// Stand-in for Brigadier's ArgumentBuilder (not Brigadier's code): a command tree node and its children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;

	protected abstract T getThis();

	/** Reads this node's part of the line; true when it matches. */
	public abstract boolean parse(StringReader reader, Map<String, Object> values) throws CommandSyntaxException;

	public T then(ArgumentBuilder<S, ?> argument) {
		// Brigadier merges a child of the same name; this appends a second one.
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public List<ArgumentBuilder<S, ?>> getArguments() {
		return arguments;
	}

	public Command<S> getCommand() {
		return command;
	}

	public static <S> List<ArgumentBuilder<S, ?>> literalsFirst(List<ArgumentBuilder<S, ?>> nodes) {
		List<ArgumentBuilder<S, ?>> sorted = new ArrayList<>(nodes);
		sorted.sort((a, b) -> Boolean.compare(!(a instanceof LiteralArgumentBuilder), !(b instanceof LiteralArgumentBuilder)));
		return sorted;
	}
}

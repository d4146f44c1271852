// Stand-in for Brigadier's CommandSyntaxException (not Brigadier's code): a command that cannot be parsed or resolved.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	/**
	 * Brigadier builds this exception from an exception type and a message, not from a string.
	 */
	public CommandSyntaxException(String message) {
		super(message);
	}
}

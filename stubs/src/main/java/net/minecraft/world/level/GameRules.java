// Stand-in for Minecraft's GameRules (not the game's code): registered integer rules and a level's values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private static final Map<String, Key<?>> RULES = new HashMap<>();
	private final Map<String, Integer> values = new HashMap<>();

	public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name, type);
		// A second rule with the same name replaces the first; the game throws.
		RULES.put(name, key);
		return key;
	}

	public int m_46215_(Key<IntegerValue> key) {
		return values.getOrDefault(key.name, key.type.defaultValue);
	}

	/** Sets a registered rule by name, as the /gamerule command does; false for an unknown rule. */
	public boolean set(String name, int value) {
		if (!RULES.containsKey(name))
			return false;
		values.put(name, value);
		return true;
	}

	public enum Category {
		PLAYER
	}

	public static class Key<T> {
		final String name;
		final Type<T> type;

		Key(String name, Type<T> type) {
			this.name = name;
			this.type = type;
		}
	}

	public static class Type<T> {
		final int defaultValue;

		Type(int defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	public static class IntegerValue {
		public static Type<IntegerValue> m_46312_(int defaultValue) {
			return new Type<>(defaultValue);
		}
	}
}

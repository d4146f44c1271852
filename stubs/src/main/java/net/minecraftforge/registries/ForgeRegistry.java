// Stand-in for Forge's ForgeRegistry (not Forge's code): entries by registry name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V value : values)
			register(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
	}

	public void register(ResourceLocation name, V value) {
		if (entries.containsKey(name))
			throw new IllegalStateException("Duplicate registration " + name);
		((ForgeRegistryEntry<?>) value).setRegistryName(name);
		entries.put(name, value);
	}

	@Override
	public V getValue(ResourceLocation key) {
		// Unknown keys give null in this stub; Forge's defaulted registries return their default
		// entry.
		return entries.get(key);
	}
}

// Stand-in for Forge's IEventBus (not Forge's code): only what this mod and the loader call.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Registers the static @SubscribeEvent methods of a class. */
	void register(Object target);

	void post(Event event);
}

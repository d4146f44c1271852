// Stand-in for Forge's FMLCommonSetupEvent (not Forge's code): the common setup step.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}

// Stand-in for Forge's Event (not Forge's code): the base of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}

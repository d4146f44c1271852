// Stand-in for Forge's Capability (not Forge's code): a key for one kind of attached data.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	final String name;

	Capability(String name) {
		this.name = name;
	}
}

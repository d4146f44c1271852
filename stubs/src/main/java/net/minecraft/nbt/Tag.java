// Stand-in for Minecraft's Tag (not the game's code): only what this mod calls.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}

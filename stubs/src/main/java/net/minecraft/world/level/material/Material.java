// Stand-in for Minecraft's Material (not the game's code): only what this mod calls.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76278_ = new Material();
}

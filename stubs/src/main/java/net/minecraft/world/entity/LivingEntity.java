// Stand-in for Minecraft's LivingEntity (not the game's code): only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(Level level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	public abstract ItemStack m_21205_();

	public abstract ItemStack m_21206_();
}

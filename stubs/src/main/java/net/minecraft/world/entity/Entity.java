// Stand-in for Minecraft's Entity (not the game's code): name, position, level and attached capabilities.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	public Level f_19853_;
	private final String name;
	private final UUID uuid;
	public double x, y, z;
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();

	protected Entity(Level level, String name, UUID uuid) {
		this.f_19853_ = level;
		this.name = name;
		this.uuid = uuid;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.addAll(event.getCapabilities().values());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public Level m_183503_() {
		return f_19853_;
	}

	public UUID m_142081_() {
		return uuid;
	}

	public BlockPos m_142538_() {
		return new BlockPos(x, y, z);
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public boolean m_20310_(int level) {
		return false;
	}

	public Component m_5446_() {
		return new TextComponent(name);
	}

	public String m_6302_() {
		return name;
	}

	/** Facing south, the way a new entity with no rotation looks. */
	public Direction m_6350_() {
		return Direction.SOUTH;
	}
}

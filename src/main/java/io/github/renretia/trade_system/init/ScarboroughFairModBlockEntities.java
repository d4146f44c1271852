package io.github.renretia.trade_system.init;

import io.github.renretia.trade_system.block.entity.ShopBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity types; both shop blocks share one type, since they keep the same tile data and slot.
 */
public class ScarboroughFairModBlockEntities {
	/**
	 * Nothing in this register exists until the register is attached to the mod event bus.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "scarborough_fair");
	/**
	 * Both shop blocks are resolved with get() when this supplier runs, so they must already be
	 * registered. The type accepts only these two blocks.
	 */
	public static final RegistryObject<BlockEntityType<?>> SHOP = REGISTRY.register("shop", () -> BlockEntityType.Builder
			.m_155273_(ShopBlockEntity::new, ScarboroughFairModBlocks.SYSTEM_SHOP.get(), ScarboroughFairModBlocks.PLAYER_SHOP.get()).m_58966_(null));
}

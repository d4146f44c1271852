/*
 * Registers the system shop and player shop blocks in one deferred register under the
 * "scarborough_fair" namespace. Each entry holds a supplier, so the block objects are built when
 * the register is processed rather than when this class loads, and ScarboroughFairModItems reuses
 * these entries to make the matching block items.
 */
package io.github.renretia.trade_system.init;

import io.github.renretia.trade_system.block.PlayerShopBlock;
import io.github.renretia.trade_system.block.SystemShopBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScarboroughFairModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "scarborough_fair");
    public static final RegistryObject<Block> SYSTEM_SHOP = REGISTRY.register("system_shop", () -> new SystemShopBlock());
    public static final RegistryObject<Block> PLAYER_SHOP = REGISTRY.register("player_shop", () -> new PlayerShopBlock());
}

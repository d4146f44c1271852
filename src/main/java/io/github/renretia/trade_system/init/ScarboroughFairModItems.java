/*
 * Registers the mod's items in a deferred register under "scarborough_fair": two standalone items
 * built from their own classes, plus a BlockItem for each of the two shop blocks so those blocks
 * can exist as item stacks. Both block items are placed in the CreativeModeTab.f_40749_ tab.
 */
package io.github.renretia.trade_system.init;

import io.github.renretia.trade_system.item.ContractFileItem;
import io.github.renretia.trade_system.item.EncapsulationContractItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ScarboroughFairModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "scarborough_fair");
    public static final RegistryObject<Item> CONTRACT_FILE = REGISTRY.register("contract_file", () -> new ContractFileItem());
    public static final RegistryObject<Item> ENCAPSULATION_CONTRACT = REGISTRY.register("encapsulation_contract", () -> new EncapsulationContractItem());
    public static final RegistryObject<Item> SYSTEM_SHOP = block(ScarboroughFairModBlocks.SYSTEM_SHOP, CreativeModeTab.f_40749_);
    public static final RegistryObject<Item> PLAYER_SHOP = block(ScarboroughFairModBlocks.PLAYER_SHOP, CreativeModeTab.f_40749_); 

    /**
     * Takes the item's registry name from the block's own id via m_135815_, so each block item
     * shares its block's name, and calls block.get() inside the supplier so the block is looked up
     * when the item is built, not when this class loads.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
        return REGISTRY.register(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
    }
}

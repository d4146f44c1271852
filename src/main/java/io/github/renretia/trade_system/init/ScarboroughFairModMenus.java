/*
 * Creates the mod's four container menu types when the class loads and registers them with Forge
 * on the mod event bus. Each static field calls register, which builds a MenuType from a factory
 * taking a window id, the player inventory and an extra-data buffer, names it and appends it to a
 * shared list. registerContainers later hands that whole list to the registry event in one call.
 */
package io.github.renretia.trade_system.init;

import io.github.renretia.trade_system.world.inventory.ContractContractFileGUIMenu;
import io.github.renretia.trade_system.world.inventory.ContractEncapsulationContractFileGUIMenu;
import io.github.renretia.trade_system.world.inventory.PlayerShopGUIMenu;
import io.github.renretia.trade_system.world.inventory.SystemShopGUIMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.IContainerFactory;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ScarboroughFairModMenus {
	/**
	 * Filled during static initialization by the field declarations below, so it must be declared
	 * before them; otherwise register would add to a list that is still null.
	 */
	private static final List<MenuType<?>> REGISTRY = new ArrayList<MenuType<?>>();
	public static final MenuType<ContractContractFileGUIMenu> CONTRACT_CONTRACT_FILE_GUI = register("contract_contract_file_gui", (id, inv, extraData) -> new ContractContractFileGUIMenu(id, inv, extraData));
	public static final MenuType<ContractEncapsulationContractFileGUIMenu> CONTRACT_ENCAPSULATION_CONTRACT_FILE_GUI = register("contract_encapsulation_contract_file_gui", (id, inv, extraData) -> new ContractEncapsulationContractFileGUIMenu(id, inv, extraData));
	public static final MenuType<SystemShopGUIMenu> SYSTEM_SHOP_GUI = register("system_shop_gui", (id, inv, extraData) -> new SystemShopGUIMenu(id, inv, extraData));
	public static final MenuType<PlayerShopGUIMenu> PLAYER_SHOP_GUI = register("player_shop_gui", (id, inv, extraData) -> new PlayerShopGUIMenu(id, inv, extraData));

	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<T>(containerFactory);
		menuType.setRegistryName(registryname);
		REGISTRY.add(menuType);
		return menuType;
	}

	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		// The empty array argument only sets the element type; toArray allocates a new array sized
		// to hold every collected menu type.
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}
}

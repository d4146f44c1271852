/*
 * On the client only, links each of the four menu types from ScarboroughFairModMenus to the screen
 * class that draws it, passing the menu type and the screen constructor to MenuScreens.m_96206_
 * during client setup.
 */
package io.github.renretia.trade_system.init;

import io.github.renretia.trade_system.client.gui.ContractContractFileGUIScreen;
import io.github.renretia.trade_system.client.gui.ContractEncapsulationContractFileGUIScreen;
import io.github.renretia.trade_system.client.gui.PlayerShopGUIScreen;
import io.github.renretia.trade_system.client.gui.SystemShopGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ScarboroughFairModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these bindings to the main thread after the parallel setup phase,
		// instead of running them on the worker thread that delivers this event.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(ScarboroughFairModMenus.CONTRACT_CONTRACT_FILE_GUI, ContractContractFileGUIScreen::new);
			MenuScreens.m_96206_(ScarboroughFairModMenus.CONTRACT_ENCAPSULATION_CONTRACT_FILE_GUI, ContractEncapsulationContractFileGUIScreen::new);
			MenuScreens.m_96206_(ScarboroughFairModMenus.SYSTEM_SHOP_GUI, SystemShopGUIScreen::new);
			MenuScreens.m_96206_(ScarboroughFairModMenus.PLAYER_SHOP_GUI, PlayerShopGUIScreen::new);
		});
	}
}

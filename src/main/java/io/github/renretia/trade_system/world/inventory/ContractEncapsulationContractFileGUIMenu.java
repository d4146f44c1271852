package io.github.renretia.trade_system.world.inventory;

import io.github.renretia.trade_system.init.ScarboroughFairModMenus;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The encapsulation contract's menu: the same slots as the contract file's, with the screen state of its own.
 */
public class ContractEncapsulationContractFileGUIMenu extends ContractContractFileGUIMenu {
	/**
	 * Hides the parent's guistate, so this screen's boxes stay apart from the contract file's.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public ContractEncapsulationContractFileGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ScarboroughFairModMenus.CONTRACT_ENCAPSULATION_CONTRACT_FILE_GUI, id, inv, extraData);
	}
}

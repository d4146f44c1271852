package io.github.renretia.trade_system.world.inventory;

import io.github.renretia.trade_system.init.ScarboroughFairModMenus;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * The player shop's menu: the same slots as the system shop's, with the screen state of its own.
 */
public class PlayerShopGUIMenu extends SystemShopGUIMenu {
	/**
	 * Hides the parent's guistate, so this screen's boxes stay apart from the system shop's.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public PlayerShopGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ScarboroughFairModMenus.PLAYER_SHOP_GUI, id, inv, extraData);
	}
}

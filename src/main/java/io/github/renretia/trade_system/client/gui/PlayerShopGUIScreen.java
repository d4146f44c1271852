/*
 * A shop screen for the block at the menu's position. It shows the unit price and the money stored
 * on that block entity, lets the player type into one text box, and offers two buttons. Each time
 * the labels are drawn, the numbers are read from the block entity's tile data under the keys
 * "OnceMoneyCount" and "money". The box is registered in the menu's shared guistate map. Each
 * button sends only its id and the coordinates to the server and then runs the same handler
 * locally; the typed text is not put into the message.
 */
package io.github.renretia.trade_system.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.github.renretia.trade_system.ScarboroughFairMod;
import io.github.renretia.trade_system.network.PlayerShopGUIButtonMessage;
import io.github.renretia.trade_system.world.inventory.PlayerShopGUIMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PlayerShopGUIScreen extends AbstractContainerScreen<PlayerShopGUIMenu> {
	private final static HashMap<String, Object> guistate = PlayerShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Created in m_7856_, so it stays null until then. The drawing, key and tick overrides use it
	 * without a null check.
	 */
	EditBox OnceMoneyCount;

	public PlayerShopGUIScreen(PlayerShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 238;
		this.f_97727_ = 231;
	}

	private static final ResourceLocation texture = new ResourceLocation("scarborough_fair:textures/screens/player_shop_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		OnceMoneyCount.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the box reports m_93696_ true, every key except 256 goes to it and its result is
		// returned, so typed text never reaches the inherited handler.
		if (OnceMoneyCount.m_93696_())
			return OnceMoneyCount.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		OnceMoneyCount.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {

		this.f_96547_.m_92883_(poseStack, "商品", 136, 3, -12829636);
		this.f_96547_.m_92883_(poseStack, "单价", 19, 75, -12829636);
		// Looks up the block entity at (x, y, z) on each call and reads the "OnceMoneyCount"
		// double from its tile data. If there is no block entity there, the anonymous helper
		// returns 0, which is shown as "0.0".
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public double getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return 0;
			}
		}.getValue(new BlockPos(x, y, z), "OnceMoneyCount")), 46, 75, -12829636);
		this.f_96547_.m_92883_(poseStack, "目前所得钱数:", 28, 30, -12829636);
		// Same lookup for the "money" key, drawn after the "目前所得钱数:" label at (28, 30).
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public double getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return 0;
			}
		}.getValue(new BlockPos(x, y, z), "money")), 82, 30, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

		OnceMoneyCount = new EditBox(this.f_96547_, this.f_97735_ + 19, this.f_97736_ + 84, 120, 20, new TextComponent(""));
		// Stored under "text:OnceMoneyCount" in the static map shared with PlayerShopGUIMenu, so
		// code holding that map can read the box. Each run of m_7856_ builds a new box that
		// replaces the old entry.
		guistate.put("text:OnceMoneyCount", OnceMoneyCount);
		OnceMoneyCount.m_94199_(32767);
		this.m_7787_(OnceMoneyCount);

		// Button id 0 is "Save" and id 1 is "取钱". The handler receives the player, the id and the
		// position, but not the box text.
		this.m_142416_(new Button(this.f_97735_ + 118, this.f_97736_ + 111, 46, 20, new TextComponent("Save"), e -> {
			ScarboroughFairMod.PACKET_HANDLER.sendToServer(new PlayerShopGUIButtonMessage(0, x, y, z));
			PlayerShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 55, this.f_97736_ + 111, 35, 20, new TextComponent("取钱"), e -> {
			ScarboroughFairMod.PACKET_HANDLER.sendToServer(new PlayerShopGUIButtonMessage(1, x, y, z));
			PlayerShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}

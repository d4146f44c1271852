/*
 * A shop screen for the block at the menu's position, with two text boxes, OnceMoneyCount and
 * Limit, and two buttons. Labels show the "OnceMoneyCount" and "Limit" doubles read from the tile
 * data of the block entity at (x, y, z), or 0.0 when no block entity is there. Both boxes are put
 * into the menu's shared guistate map under "text:" keys. Each button sends its id and the
 * coordinates to the server and then runs the same handler locally with the same arguments.
 */
package io.github.renretia.trade_system.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.github.renretia.trade_system.ScarboroughFairMod;
import io.github.renretia.trade_system.network.SystemShopGUIButtonMessage;
import io.github.renretia.trade_system.world.inventory.SystemShopGUIMenu;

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

public class SystemShopGUIScreen extends AbstractContainerScreen<SystemShopGUIMenu> {
	private final static HashMap<String, Object> guistate = SystemShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Both boxes are created in m_7856_ and are null before that. The drawing, key and tick
	 * overrides use them without checks.
	 */
	EditBox OnceMoneyCount;
	EditBox Limit;

	public SystemShopGUIScreen(SystemShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 238;
		this.f_97727_ = 231;
	}

	private static final ResourceLocation texture = new ResourceLocation("scarborough_fair:textures/screens/system_shop_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		OnceMoneyCount.m_6305_(ms, mouseX, mouseY, partialTicks);
		Limit.m_6305_(ms, mouseX, mouseY, partialTicks);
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
		// OnceMoneyCount is tested before Limit, so if both reported m_93696_ true, only
		// OnceMoneyCount would get the key. Key 256 is handled first either way.
		if (OnceMoneyCount.m_93696_())
			return OnceMoneyCount.m_7933_(key, scanCode, modifiers);
		if (Limit.m_93696_())
			return Limit.m_7933_(key, scanCode, modifiers);
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		OnceMoneyCount.m_94120_();
		Limit.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {

		this.f_96547_.m_92883_(poseStack, "商品", 136, 3, -12829636);
		this.f_96547_.m_92883_(poseStack, "单价", 10, 66, -12829636);
		this.f_96547_.m_92883_(poseStack, "购买次数限制", 10, 111, -12829636);
		// Reads "OnceMoneyCount" from the tile data of the block entity at (x, y, z) on every
		// call. A missing block entity gives 0, so the label shows "0.0".
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public double getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return 0;
			}
		}.getValue(new BlockPos(x, y, z), "OnceMoneyCount")), 55, 66, -12829636);
		// Same lookup with the "Limit" key, printed at (55, 111) beside its label at (10, 111).
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public double getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return 0;
			}
		}.getValue(new BlockPos(x, y, z), "Limit")), 55, 111, -12829636);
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
		// The static map outlives the screen, so this put replaces the entry from any earlier
		// m_7856_ run with the newly built box.
		guistate.put("text:OnceMoneyCount", OnceMoneyCount);
		OnceMoneyCount.m_94199_(32767);
		this.m_7787_(OnceMoneyCount);

		// Same setup as OnceMoneyCount but 45 units lower (84 to 129), on the row it shares with
		// both buttons. Its entry in guistate is "text:Limit".
		Limit = new EditBox(this.f_96547_, this.f_97735_ + 19, this.f_97736_ + 129, 120, 20, new TextComponent(""));
		guistate.put("text:Limit", Limit);
		Limit.m_94199_(32767);
		this.m_7787_(Limit);

		// Save sends id 0, and the button with id 1 sits to its left at offset 136. Both send only
		// the id and position, not the text of either box.
		this.m_142416_(new Button(this.f_97735_ + 190, this.f_97736_ + 129, 46, 20, new TextComponent("Save"), e -> {
			ScarboroughFairMod.PACKET_HANDLER.sendToServer(new SystemShopGUIButtonMessage(0, x, y, z));
			SystemShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 136, this.f_97736_ + 129, 46, 20, new TextComponent("重置限制"), e -> {
			// Button id 1 sets the limit back to 0, which means no limit.
			ScarboroughFairMod.PACKET_HANDLER.sendToServer(new SystemShopGUIButtonMessage(1, x, y, z));
			SystemShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
	}
}

/*
 * A container screen for a menu tied to a block position. It binds one texture and passes a 176 by
 * 166 size to m_93133_, writes the contractPlayerA and contractPlayerB values from the world's map
 * variables beside fixed labels, and adds a single "Next" button. The constructor copies the
 * world, coordinates and player from the menu. The button callback uses them to send button id 0
 * to the server and then to call the same handler directly with the same arguments.
 */
package io.github.renretia.trade_system.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.github.renretia.trade_system.ScarboroughFairMod;
import io.github.renretia.trade_system.network.ContractContractFileGUIButtonMessage;
import io.github.renretia.trade_system.network.ScarboroughFairModVariables;
import io.github.renretia.trade_system.world.inventory.ContractContractFileGUIMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ContractContractFileGUIScreen extends AbstractContainerScreen<ContractContractFileGUIMenu> {
	private final static HashMap<String, Object> guistate = ContractContractFileGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * The 176 and 166 stored in f_97726_ and f_97727_ are passed to m_93133_ twice, once as the
	 * region size and once as the texture size, so a texture of another size means changing both
	 * numbers here.
	 */
	public ContractContractFileGUIScreen(ContractContractFileGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("scarborough_fair:textures/screens/contract_contract_file_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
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
		// Key code 256 is consumed here: it calls m_6915_ on f_91074_ and returns true, so the
		// inherited handler never sees it. Other keys go to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {

		this.f_96547_.m_92883_(poseStack, "Player A", 6, 7, -12829636);
		// MapVariables.get(world) is called again for each label, so the text follows the current
		// value. The "" + prefix turns the value into a string and prints a null value as "null".
		this.f_96547_.m_92883_(poseStack, "" + (ScarboroughFairModVariables.MapVariables.get(world).contractPlayerA), 69, 7, -12829636);
		this.f_96547_.m_92883_(poseStack, "Player B", 6, 25, -12829636);
		this.f_96547_.m_92883_(poseStack, "" + (ScarboroughFairModVariables.MapVariables.get(world).contractPlayerB), 69, 25, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Resets the m_90926_ flag that m_7856_ turns on, keeping the two calls paired.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

		// The offsets 87 and 61 are added to f_97735_ and f_97736_, the same origin the background
		// uses, so the button keeps its place on the image.
		this.m_142416_(new Button(this.f_97735_ + 87, this.f_97736_ + 61, 46, 20, new TextComponent("Next"), e -> {
			ScarboroughFairMod.PACKET_HANDLER.sendToServer(new ContractContractFileGUIButtonMessage(0, x, y, z));
			ContractContractFileGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
	}
}

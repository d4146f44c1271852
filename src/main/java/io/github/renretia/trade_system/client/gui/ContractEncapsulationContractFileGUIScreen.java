/*
 * Uses the same layout as the contract file screen but has no buttons. It binds its own texture,
 * passes a 176 by 166 size to m_93133_ at origin f_97735_, f_97736_, and writes the two contract
 * player values from the world's map variables next to the "Player A" and "Player B" labels. The
 * menu supplies the world, position and player, which the constructor copies into final fields.
 */
package io.github.renretia.trade_system.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.github.renretia.trade_system.network.ScarboroughFairModVariables;
import io.github.renretia.trade_system.world.inventory.ContractEncapsulationContractFileGUIMenu;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ContractEncapsulationContractFileGUIScreen extends AbstractContainerScreen<ContractEncapsulationContractFileGUIMenu> {
	private final static HashMap<String, Object> guistate = ContractEncapsulationContractFileGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ContractEncapsulationContractFileGUIScreen(ContractEncapsulationContractFileGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two sizes serve as both the region and the texture dimensions in m_93133_, so they
		// must match the image at the texture path below.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("scarborough_fair:textures/screens/contract_encapsulation_contract_file_gui.png");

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
		// Key 256 is handled before super: the method calls m_6915_ on f_91074_ and returns true.
		// The inherited handler gets every other key.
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
		// The value is read through the same MapVariables.get(world) call as the other contract
		// screen, so both screens show the same two fields. String concatenation prints a null
		// value as "null".
		this.f_96547_.m_92883_(poseStack, "" + (ScarboroughFairModVariables.MapVariables.get(world).contractPlayerA), 69, 7, -12829636);
		this.f_96547_.m_92883_(poseStack, "Player B", 6, 25, -12829636);
		this.f_96547_.m_92883_(poseStack, "" + (ScarboroughFairModVariables.MapVariables.get(world).contractPlayerB), 69, 25, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) from m_7856_. With no widgets to place, m_7856_ does nothing
		// else beyond calling super.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);

	}
}

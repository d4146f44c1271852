// Stand-in for Minecraft's EditBox (not the game's code): a text box keeping its text.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean focused;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public String m_94155_() {
		return value;
	}

	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public void m_94199_(int length) {
		maxLength = length;
	}

	public boolean m_93696_() {
		return focused;
	}

	/**
	 * Ignores the key and only reports focus; the game's box edits its text on keys.
	 */
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		return focused;
	}

	public void m_94120_() {
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		font.m_92883_(poseStack, "[" + value + "]", 0, 0, -1);
	}
}

// Stand-in for Minecraft's Font (not the game's code): records the text drawn, in order.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class Font {
	public final List<String> drawn = new ArrayList<>();

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
		drawn.add(text);
		// The width is a flat six per character; the game measures each glyph.
		return (int) x + text.length() * 6;
	}
}

// Stand-in for Blaze3D's PoseStack (not the game's code): nothing is transformed here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}

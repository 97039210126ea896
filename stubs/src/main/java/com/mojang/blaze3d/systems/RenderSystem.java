// Stand-in for blaze3d's RenderSystem: each render state change is recorded as a draw line.
package com.mojang.blaze3d.systems;

import net.minecraft.class_332;

public class RenderSystem {
    private static final float[] shaderFogColor = {0, 0, 0, 0};

    /**
     * Each method only records a line through class_332.record, while blaze3d itself sets real
     * shader and GL state.
     */
    public static void setShaderColor(float r, float g, float b, float a) {
        class_332.record("shader color " + class_332.num(r) + " " + class_332.num(g) + " " + class_332.num(b) + " " + class_332.num(a));
    }

    public static void enableBlend() {
        class_332.record("blend on");
    }

    public static void disableBlend() {
        class_332.record("blend off");
    }

    public static void defaultBlendFunc() { class_332.record("blend func default"); }

    public static void setShaderFogStart(float start) {
        class_332.record("fog start " + class_332.num(start));
    }

    public static void setShaderFogEnd(float end) {
        class_332.record("fog end " + class_332.num(end));
    }

    public static void setShaderFogColor(float r, float g, float b) {
        shaderFogColor[0] = r; shaderFogColor[1] = g; shaderFogColor[2] = b; shaderFogColor[3] = 1;
        class_332.record("fog color " + class_332.num(r) + " " + class_332.num(g) + " " + class_332.num(b));
    }

    public static float[] getShaderFogColor() { return shaderFogColor; }
}

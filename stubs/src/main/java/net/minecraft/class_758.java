// Stand-in for Minecraft's BackgroundRenderer (class_758): sets fog colour and fog distances for a frame.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    /**
     * The colour here follows only time of day and sky darkness, unlike Minecraft, which also
     * weighs biome, weather and what the camera is in.
     */
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        double d = (world.method_8510() / 24000.0 - 0.25) % 1.0;
        if (d < 0) d += 1;
        float skyAngle = (float) (d * 2.0 + (0.5 - Math.cos(d * Math.PI) / 2.0)) / 3.0F;
        float daylight = class_3532.method_15363(class_3532.method_15362(skyAngle * (float) (Math.PI * 2)) * 2.0F + 0.5F, 0.0F, 1.0F);
        float red = 0xC0 / 255.0F * (daylight * 0.94F + 0.06F);
        float green = 0xD8 / 255.0F * (daylight * 0.94F + 0.06F);
        float blue = 0xFF / 255.0F * (daylight * 0.91F + 0.09F);
        float dark = 1.0F - skyDarkness * 0.4F;
        RenderSystem.setShaderFogColor(red * dark, green * dark, blue * dark);
    }

    /**
     * Camera and tickDelta go unused, so there is none of Minecraft's lava, water, powder snow or
     * blindness fog.
     */
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) {
        float start;
        float end;
        if (thickFog) {
            start = viewDistance * 0.05F;
            end = Math.min(viewDistance, 192.0F) * 0.5F;
        } else if (fogType == class_4596.field_20945) {
            start = 0.0F;
            end = viewDistance;
        } else {
            start = viewDistance - class_3532.method_15363(viewDistance / 10.0F, 4.0F, 64.0F);
            end = viewDistance;
        }
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
    }

    public enum class_4596 {
        field_20945,
        field_20946
    }
}

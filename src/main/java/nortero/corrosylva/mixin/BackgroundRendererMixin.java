/*
 * Shortens and tints the fog while a smog storm is active, reading the storm flag and intensity
 * from SmogStormClientData. Both hooks run at the TAIL of the vanilla methods, so their
 * RenderSystem calls overwrite the fog distances and color that the vanilla code has just set.
 * When no storm is active, neither hook changes anything.
 */
package nortero.corrosylva.mixin;

import nortero.corrosylva.client.SmogStormClientData;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public class BackgroundRendererMixin {
    
    @Inject(method = "applyFog", at = @At("TAIL"))
    private static void onApplyFog(class_4184 camera, class_758.class_4596 fogType, 
                                   float viewDistance, boolean thickFog, float tickDelta, 
                                   CallbackInfo ci) {
        if (SmogStormClientData.isStormActive()) {
            float intensity = SmogStormClientData.getStormIntensity();
            
            // Reduce la visibilidad según la intensidad
            float fogReduction = 0.3f + (intensity * 0.4f);
            // Example with viewDistance 192: intensity 0 gives a reduction of 0.3 and an end of
            // 134.4, intensity 0.5 gives 0.5 and 96, and intensity 1 gives 0.7 and 57.6.
            float newFogEnd = viewDistance * (1.0f - fogReduction);
            // The start is always half of the end, so an end of 96 starts the fog at 48.
            float newFogStart = newFogEnd * 0.5f;
            
            RenderSystem.setShaderFogStart(newFogStart);
            RenderSystem.setShaderFogEnd(newFogEnd);
        }
    }
    
    @Inject(method = "render", at = @At("TAIL"))
    private static void onRender(class_4184 camera, float tickDelta, class_638 world, 
                                 int viewDistance, float skyDarkness, CallbackInfo ci) {
        if (SmogStormClientData.isStormActive()) {
            // This runs after the vanilla method has set the fog color, so the color read below is
            // that result. The blend then weights it against the fixed grey-green target by
            // intensity.
            float intensity = SmogStormClientData.getStormIntensity();
            
            // Tinte gris-verde sutil para mala calidad del aire
            float[] fogColor = RenderSystem.getShaderFogColor();
            
            // Niebla gris-verde
            float targetRed = 0.4f;
            float targetGreen = 0.45f;
            float targetBlue = 0.35f;
            
            // Mezclar con color actual según intensidad
            float newRed = class_3532.method_16439(intensity, fogColor[0], targetRed);
            float newGreen = class_3532.method_16439(intensity, fogColor[1], targetGreen);
            float newBlue = class_3532.method_16439(intensity, fogColor[2], targetBlue);
            
            RenderSystem.setShaderFogColor(newRed, newGreen, newBlue);
        }
    }
}

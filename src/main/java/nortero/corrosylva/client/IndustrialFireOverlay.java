package nortero.corrosylva.client;

import nortero.corrosylva.effect.ModEffects;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * HUD overlay for industrial fire animation with transparency.
 * Renders the image from texture file in the bottom 50% of the screen with 70% opacity.
 */
public class IndustrialFireOverlay implements HudRenderCallback {
    /**
     * The fire sheet is 16 pixels wide and 32 frames of 16 pixels tall, so it is 512 pixels in
     * total; these constants must match the texture file.
     */
    private static final class_2960 INDUSTRIAL_FIRE = class_2960.method_60655("corrosylva", "textures/block/industrial_fire_1.png");
    private static final int FRAME_COUNT = 32;
    private static final int FRAME_SIZE = 16;
    private static final int TEXTURE_HEIGHT = FRAME_SIZE * FRAME_COUNT; // 512
    
    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        
        // Don't render if no player
        if (client.field_1724 == null) return;
        
        // Check if player has industrial fire
        if (!client.field_1724.method_6059(ModEffects.INDUSTRIAL_FIRE)) {
            return;
        }
        
        // Get screen dimensions
        int scaledWidth = client.method_22683().method_4486();
        int scaledHeight = client.method_22683().method_4502();
        
        // Get the active effect
        class_1293 effect = client.field_1724.method_6112(ModEffects.INDUSTRIAL_FIRE);
        // This second check only guards against the effect being gone after the method_6059 check.
        if (effect == null) return;
        
        // Get current frame based on world time (faster animation)
        long worldTime = client.field_1687.method_8510();
        // Example: a world time of 100 gives 50 % 32, which is frame 18, and 18 times 16 gives a v
        // offset of 288.
        int currentFrame = (int)((worldTime / 2) % FRAME_COUNT); // Update every 2 ticks for faster animation (0-31)
        int vOffset = currentFrame * FRAME_SIZE; // Y offset based on frame
        
        // Render in the bottom 50% of the screen
        int overlayHeight = scaledHeight / 2; // 50% of screen height
        // For odd heights the integer division rounds the overlay down, and yPosition starts just
        // below the midpoint.
        int yPosition = scaledHeight - overlayHeight; // Start from halfway down the screen
        
        // Enable blending for transparency
        RenderSystem.enableBlend();
        // The color and blend are set before drawing and reset after it, because this global
        // render state would otherwise tint later HUD drawing.
        RenderSystem.defaultBlendFunc();
        
        // Set transparency (0.7 = 70% opacity)
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.7f);
        
        // Render the fire texture frame stretched to cover bottom half at full width
        drawContext.method_25293(
            INDUSTRIAL_FIRE, 
            0, // x position - start at left edge
            yPosition, // y position - bottom half of screen
            scaledWidth, // width - full screen width
            overlayHeight, // height - bottom 50% of screen
            0.0f, // u - texture x coordinate
            vOffset, // v - texture y coordinate for current frame
            FRAME_SIZE, // regionWidth - 16 pixels
            FRAME_SIZE, // regionHeight - 16 pixels
            FRAME_SIZE, // textureWidth
            TEXTURE_HEIGHT // textureHeight - 512 total
        );
        
        // Reset color and disable blending
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }
}

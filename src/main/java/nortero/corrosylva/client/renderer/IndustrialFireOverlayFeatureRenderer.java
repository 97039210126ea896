package nortero.corrosylva.client.renderer;

import nortero.corrosylva.effect.ModEffects;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;

import org.joml.Matrix4f;

public class IndustrialFireOverlayFeatureRenderer<T extends class_1309, M extends class_583<T>> 
        extends class_3887<T, M> {
    
    /**
     * Both sheets are expected to use the same 16 by 512 layout of 32 frames, because the frame
     * index is shared between them.
     */
    private static final class_2960 INDUSTRIAL_FIRE_0 = class_2960.method_60655("corrosylva", "textures/block/industrial_fire_0.png");
    private static final class_2960 INDUSTRIAL_FIRE_1 = class_2960.method_60655("corrosylva", "textures/block/industrial_fire_1.png");
    
    // Each texture is a vertical sprite sheet with 32 frames
    // Texture is 16 pixels wide and 512 pixels tall (16 x 16 per frame * 32 frames)
    private static final int TEXTURE_WIDTH = 16;
    private static final int TEXTURE_HEIGHT = 512;
    private static final int FRAME_HEIGHT = 16;
    
    public IndustrialFireOverlayFeatureRenderer(class_3883<T, M> context) {
        super(context);
    }
    
    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, 
                      T entity, float limbAngle, float limbDistance, float tickDelta, 
                      float animationProgress, float headYaw, float headPitch) {
        
        // Only render if the entity has the industrial fire status effect
        if (!entity.method_6059(ModEffects.INDUSTRIAL_FIRE)) {
            return;
        }
        
        // Get current frame for animation
        int totalFrames = 32; // Both textures have 32 frames
        
        // Use world time for animation, cycling through frames at a steady rate
        int currentFrame = (int)((entity.method_37908().method_8510() / 2) % totalFrames);
        
        // Switch between fire_0 and fire_1 every 10 ticks for variation
        class_2960 texture = (entity.method_37908().method_8510() / 10) % 2 == 0 ? INDUSTRIAL_FIRE_0 : INDUSTRIAL_FIRE_1;
        
        // Get the render layer for our texture
        class_4588 vertexConsumer = vertexConsumers.getBuffer(
            class_1921.method_23578(texture)
        );
        
        // We'll render a quad that's positioned to cover the entity
        matrices.method_22903();
        
        // Calculate entity dimensions to properly scale and position the flame
        float entityHeight = entity.method_17682();
        float entityWidth = entity.method_17681();
        
        // Scale the flame to cover the entity
        // Make it slightly larger than the entity for better coverage
        matrices.method_22905(entityWidth * 1.4f, entityHeight * 1.2f, entityWidth * 1.4f);
        
        // Move the fire down to start from the bottom of the entity
        // For humanoid entities in Minecraft, the feet are at y=0, so we use a small negative offset
        float yOffset = -0.3f; // Start slightly below the feet
        // This translate comes after the scale, so the -0.3 offset is in scaled units and becomes
        // -0.3 times 1.2 times the entity height.
        matrices.method_22904(0, yOffset, 0);
        
        // Don't apply entity rotation - we want the fire to stay upright
        
        // Get the current transform
        class_4587.class_4665 entry = matrices.method_23760();
        Matrix4f positionMatrix = entry.method_23761();
        
        // Render a single quad facing forward (no billboard)
        renderFireQuad(vertexConsumer, positionMatrix, 0, currentFrame, 0.0f);
        
        // Always add a second crossed quad for better visibility from all horizontal angles
        renderFireQuad(vertexConsumer, positionMatrix, 90, currentFrame, 0.15f);
        
        // The push must match this pop; returning early after the push would leave the matrix
        // stack unbalanced.
        matrices.method_22909();
    }
    
    private void renderFireQuad(class_4588 vertexConsumer, Matrix4f positionMatrix, 
                               float yaw, int frame, float yOffset) {
        // The texture has 32 frames stacked vertically, each 16x16 pixels
        // We need to map UV coordinates to the correct frame
        
        // Calculate the V coordinates for the current frame
        // Frame 0 starts at V=0, frame 1 at V=1/32, etc.
        // OpenGL texture coordinates have V=0 at the top, V=1 at the bottom
        float minU = 0.0f;
        float maxU = 1.0f;
        // V is inverted here, with minV holding the larger value, so the frame is flipped
        // vertically relative to the quad. Frame 3 spans V from 3/32 to 4/32.
        float minV = (frame + 1) / 32.0f; // Bottom of current frame
        float maxV = frame / 32.0f;       // Top of current frame
        
        float x1 = -0.5f;
        float x2 = 0.5f;
        float y1 = 0.0f + yOffset;
        // Before scaling, the quad spans from yOffset to yOffset plus 1 and -0.5 to 0.5 on X; the
        // second quad is raised by 0.15 to reduce overlap with the first.
        float y2 = 1.0f + yOffset;  // Make the quad 1 unit tall
        float z = 0.0f;
        
        // Apply rotation around Y axis
        float cosYaw = class_3532.method_15362(yaw * 0.017453292F); // Convert to radians
        float sinYaw = class_3532.method_15374(yaw * 0.017453292F);
        
        // Calculate rotated positions
        float rx1 = x1 * cosYaw - z * sinYaw;
        float rz1 = x1 * sinYaw + z * cosYaw;
        float rx2 = x2 * cosYaw - z * sinYaw;
        float rz2 = x2 * sinYaw + z * cosYaw;
        
        // Add vertices with correct winding order and UVs - BRIGHT for glowing effect
        // Bottom left
        vertexConsumer.method_22918(positionMatrix, rx1, y1, rz1)
            .method_1336(255, 255, 255, 255)
            .method_22913(maxU, maxV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0, 1, 0);
        
        // Bottom right  
        vertexConsumer.method_22918(positionMatrix, rx2, y1, rz2)
            .method_1336(255, 255, 255, 255)
            .method_22913(minU, maxV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0, 1, 0);
        
        // Top right
        vertexConsumer.method_22918(positionMatrix, rx2, y2, rz2)
            .method_1336(255, 255, 255, 255)
            .method_22913(minU, minV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0, 1, 0);
        
        // Top left
        vertexConsumer.method_22918(positionMatrix, rx1, y2, rz1)
            .method_1336(255, 255, 255, 255)
            .method_22913(maxU, minV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0, 1, 0);
    }
}

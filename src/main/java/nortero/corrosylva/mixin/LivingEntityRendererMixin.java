/*
 * Draws an animated fire overlay after the vanilla render of a living entity that has the
 * INDUSTRIAL_FIRE effect. World time selects one of 32 vertical frames and alternates between two
 * textures. The pose is then scaled to the entity's size and lowered, and renderFireQuad writes
 * two crossed quads into one buffer. The push and pop around this work keep the overlay's scale
 * and offset out of later rendering.
 */
package nortero.corrosylva.mixin;

import nortero.corrosylva.effect.ModEffects;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> {
    
    private static final class_2960 INDUSTRIAL_FIRE_0 = class_2960.method_60655("corrosylva", "textures/block/industrial_fire_0.png");
    private static final class_2960 INDUSTRIAL_FIRE_1 = class_2960.method_60655("corrosylva", "textures/block/industrial_fire_1.png");
    private static final int TEXTURE_HEIGHT = 512; // 32 frames * 16 pixels
    private static final int FRAME_HEIGHT = 16;
    
    @Inject(method = "render(Lnet/minecraft/entity/LivingEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At("TAIL"))
    private void renderIndustrialFire(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (!entity.method_6059(ModEffects.INDUSTRIAL_FIRE)) {
            return;
        }
        
        // Usar el sprite maestro industrial_fire (512 altura = 32 frames de 16px)
        int totalFrames = 32; // La textura tiene 32 frames verticales
        // Velocidad en tiempo: cada 2 ticks (~0.1 segundos) cambia de frame
        int currentFrame = (int) ((entity.method_37908().method_8510() / 2) % totalFrames);
        // ALTERNAR entre industrial_fire_0 e industrial_fire_1 cada 10 ticks (~0.5 segundos)
        class_2960 currentTexture = ((entity.method_37908().method_8510() / 10) % 2 == 0) ? INDUSTRIAL_FIRE_0 : INDUSTRIAL_FIRE_1;
        // With world time 45, the frame is (45/2)%32 = 22 and (45/10)%2 = 0 picks
        // INDUSTRIAL_FIRE_0. At time 73, the frame is 36%32 = 4 and 7%2 = 1 picks
        // INDUSTRIAL_FIRE_1. Both quads share the buffer for the chosen texture.
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23578(currentTexture));
        
        matrices.method_22903();
        
        // Escalar el quad de fuego según el tamaño de la entidad
        float entityHeight = entity.method_17682();
        float entityWidth = entity.method_17681();
        // A body 0.6 wide and 1.8 tall scales by 0.84, 2.16 and 0.84, so the unit quad becomes
        // 0.84 wide and 2.16 tall.
        matrices.method_22905(entityWidth * 1.4f, entityHeight * 1.2f, entityWidth * 1.4f);
        
        // Bajar el quad respecto a la entidad
        float yOffset = -0.3f; // Posición más baja
        // The translate comes after the scale, so it is in scaled units: with a height of 1.8, the
        // -0.3 lowers the quad by 0.3 * 2.16 = 0.648 blocks.
        matrices.method_22904(0, yOffset, 0);
        
        Matrix4f positionMatrix = matrices.method_23760().method_23761();
        
        // Renderizar 2 planos cruzados
        renderFireQuad(vertexConsumer, positionMatrix, 0, currentFrame, 0);
        renderFireQuad(vertexConsumer, positionMatrix, 90, currentFrame, 0.15f);
        
        matrices.method_22909();
    }
    
    /**
     * Emits one quad spanning x from -0.5 to 0.5 and y from yOffset to 1 + yOffset, turned about
     * the vertical axis by yaw degrees and then transformed by positionMatrix. Its V range covers
     * a single 1/32 slice of the strip.
     */
    private void renderFireQuad(class_4588 vertexConsumer, Matrix4f positionMatrix, float yaw, int frame, float yOffset) {
        float minU = 0.0f;
        float maxU = 1.0f;
        float minV = (float)(frame + 1) / 32.0f; // Invertido para que se vea derecho
        // For frame 22, minV = 23/32 = 0.71875 and maxV = 22/32 = 0.6875. The bottom vertices take
        // maxV and the top vertices take minV, and U runs from 1 at the rx1 corners to 0 at the
        // rx2 corners.
        float maxV = (float)frame / 32.0f;
        
        float x1 = -0.5f;
        float x2 = 0.5f;
        float y1 = 0.0f + yOffset;
        float y2 = 1.0f + yOffset;
        float z = 0.0f;
        
        // Rotar según el yaw
        float cosYaw = class_3532.method_15362(yaw * 0.017453292f);
        // 0.017453292 converts degrees to radians. At yaw 90, cos is 0 and sin is 1, so the
        // corners (-0.5, 0) and (0.5, 0) move to (0, -0.5) and (0, 0.5), putting the second quad
        // along the z axis.
        float sinYaw = class_3532.method_15374(yaw * 0.017453292f);
        
        float rx1 = x1 * cosYaw - z * sinYaw;
        float rz1 = x1 * sinYaw + z * cosYaw;
        float rx2 = x2 * cosYaw - z * sinYaw;
        float rz2 = x2 * sinYaw + z * cosYaw;
        
        // 4 vértices del quad
        vertexConsumer.method_22918(positionMatrix, rx1, y1, rz1)
            .method_1336(255, 255, 255, 255)
            .method_22913(maxU, maxV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0.0f, 1.0f, 0.0f);
        
        vertexConsumer.method_22918(positionMatrix, rx2, y1, rz2)
            .method_1336(255, 255, 255, 255)
            .method_22913(minU, maxV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0.0f, 1.0f, 0.0f);
        
        vertexConsumer.method_22918(positionMatrix, rx2, y2, rz2)
            .method_1336(255, 255, 255, 255)
            .method_22913(minU, minV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0.0f, 1.0f, 0.0f);
        
        vertexConsumer.method_22918(positionMatrix, rx1, y2, rz1)
            .method_1336(255, 255, 255, 255)
            .method_22913(maxU, minV)
            .method_22922(class_4608.field_21444)
            .method_60803(240)
            .method_22914(0.0f, 1.0f, 0.0f);
    }
}

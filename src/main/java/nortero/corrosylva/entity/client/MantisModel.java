package nortero.corrosylva.entity.client;

import nortero.corrosylva.entity.custom.MantisEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Placeholder mantis model: a body with a head on top, no animation. The layer id must match the
 * one registered for this model on the client.
 */
public class MantisModel<T extends MantisEntity> extends class_583<T> {
    public static final class_5601 MANTIS = new class_5601(class_2960.method_60655("corrosylva", "mantis"), "main");
    private final class_630 root;

    public MantisModel(class_630 root) {
        // The child name must equal the one used in getTexturedModelData.
        this.root = root.method_32086("root");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // An 8x24x8 body standing on the pivot 24 units up, with an 8x8x8 head on top of it.
        modelPartData.method_32117("root", class_5606.method_32108()
                        .method_32101(0, 0).method_32098(-4.0F, -24.0F, -4.0F, 8.0F, 24.0F, 8.0F, new class_5605(0.0F))
                        .method_32101(32, 0).method_32098(-4.0F, -32.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 24.0F, 0.0F));
        // The body box at UV 0,0 spans 2*(8+8) by 8+24, so 32x32 texels; the head at 32,0 spans
        // 32x16, so both fit the 64x64 texture side by side.
        return class_5607.method_32110(modelData, 64, 64);
    }

    /**
     * Left empty, so the pose never changes with movement or look.
     */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // Only the root part renders; body and head are both boxes on it.
        this.root.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}

/*
 * Renders the mantis with MantisModel, baked from the MANTIS layer, using one fixed texture and a
 * shadow radius of 0.75. For baby mantises it halves the model's size before handing off to the
 * base renderer.
 */
package nortero.corrosylva.entity.client;

import nortero.corrosylva.entity.custom.MantisEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class MantisRenderer extends class_927<MantisEntity, MantisModel<MantisEntity>> {
    public MantisRenderer(class_5617.class_5618 context) {
        super(context, new MantisModel<>(context.method_32167(MantisModel.MANTIS)), 0.75f);
    }

    @Override
    public class_2960 method_3931(MantisEntity entity) {
        return class_2960.method_60655("corrosylva", "textures/entity/mantis/mantis.png");
    }

    @Override
    public void method_4054(MantisEntity livingEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // The scale goes onto the stack before super runs, so it affects everything super draws.
        // The else branch is an identity scale and leaves adults unchanged.
        if (livingEntity.method_6109()) {
            matrixStack.method_22905(0.5f, 0.5f, 0.5f);
        } else {
            matrixStack.method_22905(1f, 1f, 1f);
        }

        super.method_4054(livingEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}

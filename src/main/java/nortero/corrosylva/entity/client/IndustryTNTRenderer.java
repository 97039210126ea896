/*
 * Draws a primed industry TNT with the cube model and the texture from method_3931. Over the last
 * 10 ticks of fuse it swells, and the overlay toggles every 5 ticks of fuse. The matrix stack is
 * pushed before any scaling and popped before the base renderer runs, so the swelling applies only
 * to the cube and not to anything super draws.
 */
package nortero.corrosylva.entity.client;

import nortero.corrosylva.entity.custom.IndustryTNTEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;

 public class IndustryTNTRenderer extends class_897<IndustryTNTEntity> {
    private final IndustryTNTModel<IndustryTNTEntity> model;

    public IndustryTNTRenderer(class_5617.class_5618 context) {
       super(context);
       this.model = new IndustryTNTModel<>(context.method_32167(IndustryTNTModel.INDUSTRYTNT));
    }

    @Override
    public void method_3936(IndustryTNTEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
       matrices.method_22903();
       matrices.method_22904(0.0, 0.0, 0.0);

       int fuse = entity.method_6969();
       // fuse - tickDelta + 1 is the remaining fuse, smoothed between ticks. For example, fuse 4
       // with tickDelta 0.5 gives 4.5. Then flash = 1 - 0.45 = 0.55, squaring twice gives about
       // 0.0915, and the scale is about 1.027. Growth stays small until the very end and reaches
       // 1.3 only as the value hits 0.
       if ((float)fuse - tickDelta + 1.0F < 10.0F) {
          float flash = 1.0F - ((float)fuse - tickDelta + 1.0F) / 10.0F;
          // The clamp keeps flash in [0, 1] when the smoothed value goes below zero on the last
          // partial tick, so the scale never passes 1.3.
          flash = class_3532.method_15363(flash, 0.0F, 1.0F);
          flash *= flash;
          flash *= flash;
          float scale = 1.0F + flash * 0.3F;
          matrices.method_22905(scale, scale, scale);
       }

       int overlay = class_4608.field_21444;
       // Flips every 5 ticks: fuse 0 to 4 gets the white flash (overlay u 15, v 10), fuse 5 to 9 the plain one, and so on.
       if (fuse / 5 % 2 == 0) {
          overlay = class_4608.method_23625(15, 10);
       }

       // A colour of -1 has every bit set, so the model is drawn untinted. The render layer is
       // built from the same texture that method_3931 returns.
       this.model.method_2828(matrices, vertexConsumers.getBuffer(this.model.method_23500(this.method_3931(entity))), light, overlay, -1);
       // Popped before super, so the base renderer gets the caller's matrix and not the scaled
       // one.
       matrices.method_22909();
       super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

   @Override
   public class_2960 method_3931(IndustryTNTEntity entity) {
      return class_2960.method_60655("corrosylva", "textures/entity/industrytnt.png");
   }
}

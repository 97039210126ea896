/*
 * Lets a plant block stand on POLLUTED_DIRT. After canPlaceAt has computed its answer, the result
 * is forced to true when the block directly below the position is POLLUTED_DIRT. In every other
 * case the vanilla answer is kept.
 */
package nortero.corrosylva.mixin;

import nortero.corrosylva.block.ModBlocks;

import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2261.class)
public class PlantBlockSurviveMixin {
    @Inject(method = "canPlaceAt", at = @At("RETURN"), cancellable = true)
    private void allowPlaceAtOnPollutedDirt(class_2680 state, class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_2680 belowState = world.method_8320(pos.method_10074());
        if (belowState.method_27852(ModBlocks.POLLUTED_DIRT)) {
            cir.setReturnValue(true);
        }
    }
}

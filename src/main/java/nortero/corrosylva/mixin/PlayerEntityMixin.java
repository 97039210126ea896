package nortero.corrosylva.mixin;

import nortero.corrosylva.item.custom.BurstSwordItem;
import nortero.corrosylva.item.custom.ChargedBurstSwordItem;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    /**
     * HEAD injection returning false skips all vanilla damage handling for that hit.
     */
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void cancelDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        
        // Si está en dash del Charged Burst Sword, siempre cancelar daño
        if (ChargedBurstSwordItem.isDashing(player)) {
            cir.setReturnValue(false);
            return;
        }
        
        // Si hay protección activa y recibe daño por caída, cancelar
        if (source.method_49708(class_8111.field_42345)) {
            if (BurstSwordItem.isProtected(player)) {
                // Remover fall distance
                player.field_6017 = 0.0f;
                // Protection is consumed by one fall; only the plain sword's protection is used
                // when both apply because of the return.
                BurstSwordItem.removeProtection(player);
                cir.setReturnValue(false); // Cancelar el daño directamente
                return;
            }
            if (ChargedBurstSwordItem.isProtected(player)) {
                // Remover fall distance
                player.field_6017 = 0.0f;
                ChargedBurstSwordItem.removeProtection(player);
                cir.setReturnValue(false); // Cancelar el daño directamente
            }
        }
    }
}

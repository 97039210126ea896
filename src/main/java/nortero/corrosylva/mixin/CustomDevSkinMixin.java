/*
 * In a development environment, this replaces the skin textures for any player whose profile name
 * begins with "Player" with a texture bundled under the corrosylva namespace. Outside development,
 * and for other names, the vanilla lookup runs unchanged.
 */
package nortero.corrosylva.mixin;

import com.mojang.authlib.GameProfile;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public abstract class CustomDevSkinMixin {
    
    @Inject(method = "getSkinTextures", at = @At("HEAD"), cancellable = true)
    private void corrosylva$useCustomDevSkin(CallbackInfoReturnable<class_8685> cir) {
        // Solo en entorno de desarrollo
        if (!FabricLoader.getInstance().isDevelopmentEnvironment()) {
            return;
        }
        
        class_742 self = (class_742)(Object)this;
        GameProfile profile = self.method_7334();
        
        // Aplicar skin custom a cualquier jugador con nombre que empiece con "Player"
        String name = profile.getName();
        // The prefix match is case-sensitive, and a null name falls through to the vanilla result.
        if (name != null && name.startsWith("Player")) {
            class_2960 customSkin = class_2960.method_60655("corrosylva", "textures/entity/dev_skin.png");
            class_8685 textures = new class_8685(customSkin, null, null, null, class_8685.class_7920.field_41123, false);
            // Setting a return value in a cancellable HEAD injection skips the vanilla method
            // body, so its own skin lookup never runs for these players.
            cir.setReturnValue(textures);
        }
    }
}

/*
 * Exposes the static CONTENT_TO_POTTED map of class_2362 through a Mixin accessor, whose generated
 * body replaces the AssertionError stub.
 */
package nortero.corrosylva.mixin;

import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2362.class)
public interface FlowerPotBlockAccessor {
    @Accessor("CONTENT_TO_POTTED")
    static Map<class_2248, class_2248> getContentToPotted() {
        throw new AssertionError();
    }
}

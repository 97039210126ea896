package nortero.corrosylva.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Status effect left by a broken slimy barrel. Its slowdown is the movement speed modifier that
 * ModEffects attaches; the effect itself has no tick behaviour.
 */
public class SlimeyEffect extends class_1291 {
    /**
     * Only passes category and colour on; the slowdown comes from the attached modifier.
     */
    public SlimeyEffect(class_4081 category, int color) {
        super(category, color);
    }
}

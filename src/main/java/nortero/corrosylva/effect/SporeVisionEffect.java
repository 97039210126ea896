package nortero.corrosylva.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Harmful status effect with no tick behaviour of its own; purified water clears it.
 */
public class SporeVisionEffect extends class_1291 {
    /**
     * Only passes category and colour on; nothing here overrides ticking.
     */
    public SporeVisionEffect(class_4081 category, int color) {
        super(category, color);
    }
}

package nortero.corrosylva.block.custom;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Always-lit beacon block; its light level comes from the settings in ModBlocks and it has no
 * behaviour of its own.
 */
public class DirectionalBeaconBlock extends class_2248 {
    /**
     * Only passes settings on; the light level comes from them.
     */
    public DirectionalBeaconBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}

package nortero.corrosylva.block.custom;

import java.util.Map;

import net.minecraft.class_2248;

/**
 * Implemented by blocks that convert neighbours; the handler reads these values when spreading.
 */
public interface SpreadingBlock {
    // Spreading configuration - each block defines its own behavior
    Map<class_2248, class_2248> getConversionMap();
    default float getSpreadChance() { return 0.33f; }
    /**
     * Radius in blocks around the source checked for conversion.
     */
    default int getSpreadRadius() { return 1; }
}

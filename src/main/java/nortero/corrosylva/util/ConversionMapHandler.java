package nortero.corrosylva.util;

import nortero.corrosylva.block.ModBlocks;

import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

/**
 * Shared conversion map of the polluting blocks, the industry heart and industry TNT: each vanilla
 * block maps to the polluted block of ModBlocks that replaces it.
 */
public class ConversionMapHandler {
    /**
     * Built when first read, which happens only after ModBlocks has registered its blocks. Each
     * key appears once, so iteration order never decides a conversion.
     */
    public static final Map<class_2248, class_2248> POLLUTED_ALL_CONVERSIONS = Map.ofEntries(
            Map.entry(class_2246.field_10340, ModBlocks.POLLUTED_STONE),
            Map.entry(class_2246.field_10474, ModBlocks.POLLUTED_STONE),
            Map.entry(class_2246.field_10508, ModBlocks.POLLUTED_STONE),
            Map.entry(class_2246.field_10115, ModBlocks.POLLUTED_STONE),
            Map.entry(class_2246.field_10566, ModBlocks.POLLUTED_DIRT),
            Map.entry(class_2246.field_10219, ModBlocks.POLLUTED_DIRT),
            Map.entry(class_2246.field_10253, ModBlocks.POLLUTED_DIRT),
            Map.entry(class_2246.field_10102, ModBlocks.TOXIC_SAND),
            Map.entry(class_2246.field_10534, ModBlocks.POLLUTED_RED_SAND),
            Map.entry(class_2246.field_9979, ModBlocks.TOXIC_SANDSTONE),
            Map.entry(class_2246.field_10415, ModBlocks.POLLUTED_TERRACOTTA),
            Map.entry(class_2246.field_10431, ModBlocks.CORRODED_LOG),
            Map.entry(class_2246.field_10126, ModBlocks.CORRODED_WOOD),
            Map.entry(class_2246.field_10161, ModBlocks.CORRODED_PLANKS),
            Map.entry(class_2246.field_10503, ModBlocks.CORRODED_LEAVES),
            Map.entry(class_2246.field_10504, ModBlocks.CORRODED_BOOKSHELF),
            Map.entry(class_2246.field_10212, ModBlocks.POLLUTED_IRON_ORE),
            Map.entry(class_2246.field_10571, ModBlocks.POLLUTED_GOLD_ORE),
            Map.entry(class_2246.field_10442, ModBlocks.POLLUTED_DIAMOND_ORE),
            Map.entry(class_2246.field_10080, ModBlocks.POLLUTED_REDSTONE_ORE),
            Map.entry(class_2246.field_10090, ModBlocks.POLLUTED_LAPIS_ORE),
            Map.entry(class_2246.field_10418, ModBlocks.POLLUTED_COAL_ORE),
            Map.entry(class_2246.field_10013, ModBlocks.POLLUTED_EMERALD_ORE),
            Map.entry(class_2246.field_27120, ModBlocks.POLLUTED_COPPER_ORE)
    );
}

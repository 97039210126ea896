package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Guards the factory blocks around it: FactoryDefenderEventHandler cancels breaking any block that
 * isProtectedBlock names within 50 blocks of a defender.
 */
public class FactoryDefenderBlock extends class_2248 {
    /**
     * No behaviour of its own; all protection lives in FactoryDefenderEventHandler.
     */
    public FactoryDefenderBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * The factory's building and machine blocks. Compared at call time rather than kept in a set,
     * because this class loads while ModBlocks is still creating the later blocks. The defender
     * itself is not listed, so it can always be broken.
     */
    public static boolean isProtectedBlock(class_2248 block) {
        // Identity checks against the ModBlocks fields; any block not listed, the defender
        // included, stays breakable near a defender, so new factory blocks must be added here.
        return block == ModBlocks.STEEL_CONCRETE_BRICK
                || block == ModBlocks.CORRODED_STEEL
                || block == ModBlocks.CORRODED_STEEL_TRAPDOOR
                || block == ModBlocks.DEEPSTONE_ALLOY_TILING
                || block == ModBlocks.POLISHED_DEEPSTONE_ALLOY_BLOCK
                || block == ModBlocks.ENVIRONMENTAL_BARRIER
                || block == ModBlocks.RUSTED_IRON_GRATE
                || block == ModBlocks.INDUSTRIAL_BLUE_CONCRETE
                || block == ModBlocks.INDUSTRIAL_RED_CONCRETE
                || block == ModBlocks.OLIVE_GREEN_CONCRETE
                || block == ModBlocks.INDUSTRIAL_LED_LIGHT
                || block == ModBlocks.WARNING_LIGHT_BLOCK
                || block == ModBlocks.MOTION_SENSOR
                || block == ModBlocks.ALARM_RELAY
                || block == ModBlocks.AUTO_TURRET;
    }
}

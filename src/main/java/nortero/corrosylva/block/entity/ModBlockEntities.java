/*
 * Registers the mod's four block entity types in the game's block entity type registry under the
 * corrosylva namespace, each pairing a constructor with the one block it belongs to. Registration
 * runs in the static initialisers, when this class is first loaded. Every block entity constructor
 * reads its field here, so registration has happened before any instance exists.
 */
package nortero.corrosylva.block.entity;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.block.ModBlocks;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    /**
     * build is given null, so no data-fixer type is attached; the path string is the key each type
     * is registered under.
     */
    public static final class_2591<CodeLockBlockEntity> CODE_LOCK_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("corrosylva", "code_lock_block_entity"),
                    class_2591.class_2592.method_20528(CodeLockBlockEntity::new, ModBlocks.CODE_LOCK).method_11034(null)
            );

    public static final class_2591<AutoTurretBlockEntity> AUTO_TURRET_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("corrosylva", "auto_turret_block_entity"),
                    class_2591.class_2592.method_20528(AutoTurretBlockEntity::new, ModBlocks.AUTO_TURRET).method_11034(null)
            );

    public static final class_2591<TunnelerBlockEntity> TUNNELER_BLOCK_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("corrosylva", "tunneler"),
                    class_2591.class_2592.method_20528(TunnelerBlockEntity::new, ModBlocks.TUNNELER).method_11034(null)
            );

    public static final class_2591<IndustryHeartBlockEntity> INDUSTRY_HEART =
            class_2378.method_10230(class_7923.field_41181,
                    class_2960.method_60655("corrosylva", "industry_heart"),
                    class_2591.class_2592.method_20528(IndustryHeartBlockEntity::new,
                            ModBlocks.INDUSTRY_HEART).method_11034(null));


    /**
     * Only logs; calling it loads this class, which runs the static registrations above if they
     * have not run yet.
     */
    public static void registerBlockEntities() {
        Corrosylva.LOGGER.info("Registering Block Entities for corrosylva");
    }
}

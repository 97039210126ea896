package nortero.corrosylva.world;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

/**
 * Placed features written by datagen into the placed feature registry, and their keys.
 */
public class ModPlacedFeatures {
    /**
     * Only a key: no feature is registered under it, since the mod has no froststone ore block.
     */
    public static final class_5321<class_6796> FROSTSTONE_ORE_PLACED_KEY = class_5321.method_29179(class_7924.field_41245,
            class_2960.method_60655("corrosylva", "froststone_ore_placed"));

    /**
     * Registers nothing, as ModConfiguredFeatures has no configured feature to place.
     */
    public static void bootstrap(class_7891<class_6796> context) {
    }
}

package nortero.corrosylva.util;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Keys of the mod's damage types. Each is defined by a data file of the same name under
 * data/corrosylva/damage_type.
 */
public class ModDamageTypes {
    /**
     * The namespace and path must match the data file name, or the lookup in of finds no entry.
     */
    public static final class_5321<class_8110> CONTAMINATION = class_5321.method_29179(class_7924.field_42534,
            class_2960.method_60655("corrosylva", "contamination"));
    public static final class_5321<class_8110> INDUSTRIAL_FIRE = class_5321.method_29179(class_7924.field_42534,
            class_2960.method_60655("corrosylva", "industrial_fire"));

    /**
     * Builds a damage source of the given type from the world's damage type registry.
     */
    public static class_1282 of(class_1937 world, class_5321<class_8110> key) {
        // Throws when the key has no entry in the world's damage type registry. A new source is
        // built on each call.
        return new class_1282(world.method_30349().method_46762(class_7924.field_42534).method_46747(key));
    }
}

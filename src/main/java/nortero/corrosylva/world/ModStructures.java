/*
 * Defines two registry keys that share the id corrosylva:corroded_archive but point into two
 * different registries, for other code to refer to. registerStructures only writes a log line and
 * registers nothing itself.
 */
package nortero.corrosylva.world;

import nortero.corrosylva.Corrosylva;

import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_5321;
import net.minecraft.class_7059;
import net.minecraft.class_7924;

public class ModStructures {
    public static final class_5321<class_3195> CORRODED_ARCHIVE_KEY = class_5321.method_29179(class_7924.field_41246,
            class_2960.method_60655("corrosylva", "corroded_archive"));
    public static final class_5321<class_7059> CORRODED_ARCHIVE_SET_KEY = class_5321.method_29179(class_7924.field_41248,
            class_2960.method_60655("corrosylva", "corroded_archive"));

    public static void registerStructures() {
        Corrosylva.LOGGER.info("Registering Mod Structures for corrosylva");
    }
}

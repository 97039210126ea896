package nortero.corrosylva.world;

import net.minecraft.class_2975;
import net.minecraft.class_7891;

/**
 * Configured features written by datagen into the configured feature registry.
 */
public class ModConfiguredFeatures {

    /**
     * Registers nothing: the only feature the mod names is the froststone ore, and the mod has no
     * froststone ore block to configure it with.
     */
    public static void bootstrap(class_7891<class_2975<?, ?>> context) {
    }
}

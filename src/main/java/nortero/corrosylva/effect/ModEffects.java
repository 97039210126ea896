/*
 * Creates the mod's status effects and registers each one under the mod's namespace, keeping the
 * class_6880 that registration returns in a static field. The fields are set when the class loads.
 * registerEffects itself only logs, but calling it loads the class, and that is what makes
 * registration happen. It must therefore be called during mod setup.
 */
package nortero.corrosylva.effect;

import nortero.corrosylva.Corrosylva;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModEffects {

    /**
     * The attribute modifier's id is built from the mod id and "slimey", which keeps it apart from
     * the other effects' modifiers.
     */
    public static final class_6880<class_1291> SLIMEY = registerStatusEffect("slimey",
            new SlimeyEffect(class_4081.field_18273, 0x36EBAB)
                    .method_5566(class_5134.field_23719, class_2960.method_60655(Corrosylva.MOD_ID, "slimey"),
                            -0.25, class_1322.class_1323.field_6331));

    public static final class_6880<class_1291> SPORE_VISION_EFFECT = registerStatusEffect("spore_vision_effect",
            new SporeVisionEffect(class_4081.field_18272, 0x7DB35B));

    public static final class_6880<class_1291> CONTAMINATION = registerStatusEffect("contamination",
            new ContaminationEffect(class_4081.field_18272, 0x784F4F)
                    .method_5566(class_5134.field_23716, class_2960.method_60655(Corrosylva.MOD_ID, "contamination"),
                            -0.2f, class_1322.class_1323.field_6331));

    public static final class_6880<class_1291> INDUSTRIAL_FIRE = registerStatusEffect("industrial_fire",
            new IndustrialFireEffect(class_4081.field_18272, 0x8B4513));

    /**
     * Uses the same attribute and amount as CONTAMINATION but its own modifier id, so both effects
     * can apply at once without one replacing the other.
     */
    public static final class_6880<class_1291> NUTRITIOUS = registerStatusEffect("nutritious",
            new NutritiousEffect(class_4081.field_18273, 0xFFD700)
                    .method_5566(class_5134.field_23716, class_2960.method_60655(Corrosylva.MOD_ID, "nutritious"),
                            -0.2f, class_1322.class_1323.field_6331));

    private static class_6880<class_1291> registerStatusEffect(String name, class_1291 statusEffect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(Corrosylva.MOD_ID, name), statusEffect);
    }

    public static void registerEffects() {
        Corrosylva.LOGGER.info("Registering Mod Effects for " + Corrosylva.MOD_ID);
    }
}

package nortero.corrosylva.item;

import nortero.corrosylva.effect.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_4174;

/**
 * Food components of the mod's edible items, read by ModItems when it builds their settings.
 */
public class ModFoodComponents {
    /**
     * Always edible, so a power core can be eaten on a full hunger bar.
     */
    public static final class_4174 POWER_CORE = new class_4174.class_4175().method_19238(2).method_19237(0.1f)
            .method_19240().method_19242();
    /**
     * Lacks the always-edible call that POWER_CORE has, so a full hunger bar blocks eating it;
     * NUTRIENT_GEL lacks it too.
     */
    public static final class_4174 SANDWICH_RATION = new class_4174.class_4175().method_19238(6).method_19237(0.6f)
            .method_19242();
    /**
     * Eaten quickly at any hunger level; regeneration II for 5 seconds every time.
     */
    public static final class_4174 MEDICINE = new class_4174.class_4175().method_19238(1).method_19237(0.2f)
            .method_19240().method_19241().method_19239(new class_1293(class_1294.field_5924, 100, 1), 1.0f)
            .method_19242();
    /**
     * Always gives the nutritious effect for 10 seconds, which keeps the hunger bar full.
     */
    public static final class_4174 NUTRIENT_GEL = new class_4174.class_4175().method_19238(3).method_19237(0.3f)
            .method_19239(new class_1293(ModEffects.NUTRITIOUS, 200, 0), 1.0f).method_19242();
    /**
     * Always edible like POWER_CORE, with 4 nutrition against 2 and no effect.
     */
    public static final class_4174 CHARGED_GEL = new class_4174.class_4175().method_19238(4).method_19237(0.5f)
            .method_19240().method_19242();
}

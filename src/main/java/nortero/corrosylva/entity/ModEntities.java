/*
 * Registers the mantis and industry TNT entity types under the corrosylva namespace in static
 * field initializers, so both exist as soon as the class is loaded. registerModEntities only logs
 * a message; calling it forces that class load. MantisEntity and IndustryTNTEntity read these
 * fields back when they create new instances.
 */
package nortero.corrosylva.entity;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.entity.custom.IndustryTNTEntity;
import nortero.corrosylva.entity.custom.MantisEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
    /**
     * Mantis type: the factory is MantisEntity::new, the size is 1.0 by 2.5 and the build id is
     * "mantis".
     */
    public static final class_1299<MantisEntity> MANTIS =
            class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("corrosylva", "mantis"),
                    class_1299.class_1300.method_5903(MantisEntity::new, class_1311.field_6294).method_17687(1.0f,2.5f).method_5905("mantis"));

    /**
     * The explicit type argument ties the builder to IndustryTNTEntity. The box is 0.98 on each
     * side, and both range settings are 10.
     */
    public static final class_1299<IndustryTNTEntity> INDUSTRY_TNT =
            class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("corrosylva", "industry_tnt"),
                    class_1299.class_1300.<IndustryTNTEntity>method_5903(IndustryTNTEntity::new, class_1311.field_17715)
                            .method_17687(0.98f, 0.98f)
                            .method_27299(10)
                            .method_27300(10)
                            .method_5905("industry_tnt"));
    public static void registerModEntities() {
        Corrosylva.LOGGER.info("Registering Mod Entities for corrosylva");
    }
}

/*
 * Adds the placed feature named by ModPlacedFeatures.FROSTSTONE_ORE_PLACED_KEY to a fixed set of
 * biomes through the Fabric biome modification API.
 */
package nortero.corrosylva.world.gen;

import nortero.corrosylva.world.ModPlacedFeatures;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1972;
import net.minecraft.class_2893;

public class ModOreGeneration {
    public static void generateOres() {

        // The selector matches only the nine listed biome keys, so any other biome gets none of
        // this feature, which runs in generation step class_2893.class_2895.field_13176.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(class_1972.field_9467, class_1972.field_9470, class_1972.field_9463,
                        class_1972.field_35115, class_1972.field_35117, class_1972.field_34472,
                        class_1972.field_9454, class_1972.field_9478, class_1972.field_9435),
                class_2893.class_2895.field_13176, ModPlacedFeatures.FROSTSTONE_ORE_PLACED_KEY);

    }
}

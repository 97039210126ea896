// Stand-in for Fabric API's BiomeModifications: records the added features per biome selector.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    public record FeatureAddition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
    }

    public static final List<FeatureAddition> FEATURES = new CopyOnWriteArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureRegistryKey) {
        // This only records the addition for featuresFor, whereas Fabric API applies the feature
        // to matching biomes when the server loads them.
        FEATURES.add(new FeatureAddition(selector, step, placedFeatureRegistryKey));
    }

    // The placed features added to a biome at a generation step.
    public static List<class_5321<class_6796>> featuresFor(class_5321<class_1959> biome, class_2893.class_2895 step) {
        BiomeSelectionContext context = () -> biome;
        return FEATURES.stream().filter(f -> f.step() == step && f.selector().test(context)).map(FeatureAddition::feature).toList();
    }
}

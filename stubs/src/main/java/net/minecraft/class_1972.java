// Stand-in for Minecraft's BiomeKeys (class_1972); ids are derived from the field names.
package net.minecraft;

public class class_1972 {
    public static final class_5321<class_1959> field_9435 = of("field_9435");
    public static final class_5321<class_1959> field_9454 = of("field_9454");
    public static final class_5321<class_1959> field_9463 = of("field_9463");
    public static final class_5321<class_1959> field_9467 = of("field_9467");
    public static final class_5321<class_1959> field_9470 = of("field_9470");
    public static final class_5321<class_1959> field_9478 = of("field_9478");
    public static final class_5321<class_1959> field_34472 = of("field_34472");
    public static final class_5321<class_1959> field_35115 = of("field_35115");
    public static final class_5321<class_1959> field_35117 = of("field_35117");

    /**
     * These paths are field names, not biome names such as plains, so the keys differ from
     * Minecraft's.
     */
    private static class_5321<class_1959> of(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(path));
    }
}

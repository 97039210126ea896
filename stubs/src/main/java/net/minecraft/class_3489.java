// Stand-in for Minecraft's ItemTags (class_3489). Ids not known for sure are derived from the field name.
package net.minecraft;

public class class_3489 {
    public static final class_6862<class_1792> field_15537 = of("planks");
    public static final class_6862<class_1792> field_23212 = of("logs_that_burn");
    public static final class_6862<class_1792> field_41890 = of("field_41890");
    public static final class_6862<class_1792> field_41891 = of("field_41891");
    public static final class_6862<class_1792> field_41892 = of("field_41892");
    public static final class_6862<class_1792> field_42611 = of("swords");
    public static final class_6862<class_1792> field_42612 = of("axes");
    public static final class_6862<class_1792> field_42613 = of("field_42613");
    public static final class_6862<class_1792> field_42614 = of("field_42614");
    public static final class_6862<class_1792> field_42615 = of("field_42615");
    public static final class_6862<class_1792> field_48299 = of("field_48299");
    public static final class_6862<class_1792> field_48300 = of("field_48300");
    public static final class_6862<class_1792> field_48301 = of("field_48301");
    public static final class_6862<class_1792> field_48302 = of("field_48302");
    public static final class_6862<class_1792> field_48303 = of("field_48303");
    public static final class_6862<class_1792> field_48304 = of("field_48304");
    public static final class_6862<class_1792> field_48310 = of("field_48310");
    public static final class_6862<class_1792> field_48312 = of("field_48312");
    public static final class_6862<class_1792> field_48314 = of("field_48314");
    public static final class_6862<class_1792> field_49933 = of("field_49933");
    public static final class_6862<class_1792> field_50107 = of("field_50107");

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id));
    }
}

// Stand-in for Minecraft's LootTables (class_39); ids not known for sure are derived from the field name.
package net.minecraft;

public class class_39 {
    public static final class_5321<class_52> field_266 = of("field_266");
    public static final class_5321<class_52> field_800 = of("field_800");
    public static final class_5321<class_52> field_842 = of("field_842");
    public static final class_5321<class_52> field_880 = of("field_880");
    public static final class_5321<class_52> field_17012 = of("chests/village/village_butcher");
    public static final class_5321<class_52> field_19074 = of("field_19074");
    public static final class_5321<class_52> field_24046 = of("field_24046");
    public static final class_5321<class_52> field_24048 = of("field_24048");
    public static final class_5321<class_52> field_47418 = of("field_47418");

    private static class_5321<class_52> of(String path) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path));
    }
}

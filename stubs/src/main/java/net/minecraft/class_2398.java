// Stand-in for Minecraft's ParticleTypes (class_2398). Ids not known for sure are derived from the field name.
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2390> field_11212 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60656("dust"), new class_2396<>(false));
    public static final class_2400 field_11202 = simple("field_11202");
    public static final class_2400 field_11203 = simple("field_11203");
    public static final class_2400 field_11204 = simple("field_11204");
    public static final class_2400 field_11205 = simple("field_11205");
    public static final class_2400 field_11207 = simple("field_11207");
    public static final class_2400 field_11208 = simple("field_11208");
    public static final class_2400 field_11209 = simple("field_11209");
    public static final class_2400 field_11211 = simple("happy_villager");
    public static final class_2400 field_11214 = simple("portal");
    public static final class_2400 field_11215 = simple("field_11215");
    public static final class_2400 field_11216 = simple("field_11216");
    public static final class_2400 field_11220 = simple("field_11220");
    public static final class_2400 field_11221 = simple("explosion_emitter");
    public static final class_2400 field_11227 = simple("field_11227");
    public static final class_2400 field_11233 = simple("field_11233");
    public static final class_2400 field_11236 = simple("explosion");
    public static final class_2400 field_11237 = simple("large_smoke");
    public static final class_2400 field_11239 = simple("field_11239");
    public static final class_2400 field_11240 = simple("flame");
    public static final class_2400 field_11241 = simple("field_11241");
    public static final class_2400 field_11251 = simple("smoke");
    public static final class_2400 field_17430 = simple("campfire_cosy_smoke");
    public static final class_2400 field_17431 = simple("campfire_signal_smoke");
    public static final class_2400 field_17909 = simple("field_17909");
    public static final class_2400 field_22246 = simple("field_22246");
    public static final class_2400 field_22247 = simple("field_22247");
    public static final class_2400 field_23956 = simple("field_23956");
    public static final class_2400 field_28479 = simple("field_28479");
    public static final class_2400 field_29644 = simple("field_29644");
    public static final class_2400 field_38908 = simple("field_38908");

    private static class_2400 simple(String id) {
        // Every simple type here gets alwaysShow false, whereas Minecraft registers a few, the
        // explosion emitter among them, with it set to true.
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(id), new class_2400(false));
    }
}

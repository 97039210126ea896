// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

/**
 * Only a subset of Minecraft's status effects is registered in this stub, so effects such as jump
 * boost or fire resistance have no field here.
 */
public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", modifier(class_4081.field_18271, 0x33ebff, class_5134.field_23719, "effect.speed", 0.2, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5909 = register("slowness", modifier(class_4081.field_18272, 0x8bafe0, class_5134.field_23719, "effect.slowness", -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", plain(class_4081.field_18272, 0x4a4217));
    public static final class_6880<class_1291> field_5910 = register("strength", modifier(class_4081.field_18271, 0xffc700, class_5134.field_23721, "effect.strength", 3.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5916 = register("nausea", plain(class_4081.field_18272, 0x551d4a));
    public static final class_6880<class_1291> field_5924 = register("regeneration", new Periodic(class_4081.field_18271, 0xcd5cab, 50, 0));
    public static final class_6880<class_1291> field_5907 = register("resistance", plain(class_4081.field_18271, 0x9146f0));
    public static final class_6880<class_1291> field_5919 = register("blindness", plain(class_4081.field_18272, 0x1f1f23));
    public static final class_6880<class_1291> field_5903 = register("hunger", new Periodic(class_4081.field_18272, 0x587653, 1, 3));
    public static final class_6880<class_1291> field_5911 = register("weakness", modifier(class_4081.field_18272, 0x484d48, class_5134.field_23721, "effect.weakness", -4.0, class_1322.class_1323.field_6328));
    public static final class_6880<class_1291> field_5899 = register("poison", new Periodic(class_4081.field_18272, 0x87a363, 25, 1));
    public static final class_6880<class_1291> field_5920 = register("wither", new Periodic(class_4081.field_18272, 0x736156, 40, 2));
    public static final class_6880<class_1291> field_5898 = register("absorption", plain(class_4081.field_18271, 0x2552a5));
    public static final class_6880<class_1291> field_5912 = register("glowing", plain(class_4081.field_18273, 0x94a061));
    public static final class_6880<class_1291> field_5902 = register("levitation", plain(class_4081.field_18272, 0xceffff));
    public static final class_6880<class_1291> field_5908 = register("unluck", plain(class_4081.field_18272, 0xc0a44d));
    public static final class_6880<class_1291> field_38092 = register("darkness", plain(class_4081.field_18272, 0x292721));
    public static final class_6880<class_1291> field_50119 = register("weaving", plain(class_4081.field_18272, 0x78695a));
    public static final class_6880<class_1291> field_50120 = register("oozing", plain(class_4081.field_18272, 0x99ffa3));
    public static final class_6880<class_1291> field_50121 = register("infested", plain(class_4081.field_18272, 0x8c9b8c));

    private static class_6880<class_1291> register(String id, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), effect);
    }

    /**
     * Effects built by plain carry no attribute modifiers or extra behaviour in this stub, whereas
     * in Minecraft mining fatigue also lowers attack speed, unluck lowers luck, weaving and oozing
     * act when the entity dies, and infested acts when it is hurt.
     */
    private static class_1291 plain(class_4081 category, int color) {
        return new class_1291(category, color);
    }

    private static class_1291 modifier(class_4081 category, int color, class_6880<class_1320> attribute, String id, double amount, class_1322.class_1323 op) {
        return plain(category, color).method_5566(attribute, class_2960.method_60656(id), amount, op);
    }

    // The vanilla effects that act every few ticks: heal (regeneration), hurt (poison, wither), exhaust (hunger).
    private static class Periodic extends class_1291 {
        private final int interval, kind;

        Periodic(class_4081 category, int color, int interval, int kind) {
            super(category, color);
            this.interval = interval;
            this.kind = kind;
        }

        @Override
        public boolean method_5552(int duration, int amplifier) {
            int i = interval >> amplifier;
            return i <= 0 || duration % i == 0;
        }

        @Override
        public boolean method_5572(class_1309 entity, int amplifier) {
            class_8109 sources = entity.method_37908().method_48963();
            switch (kind) {
                case 0 -> {
                    if (entity.method_6032() < entity.method_6063()) entity.method_6025(1.0F);
                }
                case 1 -> {
                    if (entity.method_6032() > 1.0F) entity.method_5643(sources.method_48831(), 1.0F);
                }
                case 2 -> entity.method_5643(sources.wither(), 1.0F);
                default -> {
                    if (entity instanceof class_1657 player) player.method_7344().method_7583(0.005F * (amplifier + 1));
                }
            }
            return true;
        }
    }
}

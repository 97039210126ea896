// Stand-in for Minecraft's FenceGateBlock (class_2349).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2349 extends class_2248 {
    public static final class_2746 field_11026 = class_2741.field_12537;
    private final class_4719 type;

    public class_2349(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        method_9590(method_9564().method_11657(field_11026, false));
    }

    @Override protected MapCodec<? extends class_2349> method_53969() { return MapCodec.unit(() -> this); }

    /**
     * Only this one property is registered, unlike Minecraft's fence gate, which also has facing,
     * powered and in-wall properties.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11026); }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        world.method_8652(pos, state.method_11657(field_11026, !state.method_11654(field_11026)), 10);
        return class_1269.field_5812;
    }
}

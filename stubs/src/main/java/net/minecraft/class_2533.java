// Stand-in for Minecraft's TrapdoorBlock (class_2533).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2533 extends class_2248 {
    public static final class_2746 field_11631 = class_2741.field_12537;
    private final class_8177 blockSetType;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        method_9590(method_9564().method_11657(field_11631, false));
    }

    @Override protected MapCodec<? extends class_2533> method_53969() { return MapCodec.unit(() -> this); }

    /**
     * Only the open property is registered here; Minecraft's trapdoor also has facing, half,
     * powered and waterlogged.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11631); }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!blockSetType.comp_1471()) return class_1269.field_5811;
        world.method_8652(pos, state.method_11657(field_11631, !state.method_11654(field_11631)), 2);
        return class_1269.field_5812;
    }
}

// Stand-in for Minecraft's FallingBlock (class_2346): falls straight down to the first non-air block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) { super(settings); }

    @Override protected abstract MapCodec<? extends class_2346> method_53969();

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        world.method_39279(pos, this, 2);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        world.method_39279(pos, this, 2);
        return state;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unlike Minecraft, which spawns a falling-block entity, this moves the block at once to
        // its landing spot. Any state with fluid counts as fall-through, but replaceable blocks
        // and the fire tag do not.
        class_2338 land = pos;
        while (land.method_10264() > class_1937.BOTTOM_Y && method_10128(world.method_8320(land.method_10074()))) land = land.method_10074();
        if (land.equals(pos)) return;
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8652(land, state, 3);
    }

    public static boolean method_10128(class_2680 state) {
        return state.method_26215() || state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089) || !state.method_26227().method_15769();
    }
}

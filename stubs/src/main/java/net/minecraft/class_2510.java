// Stand-in for Minecraft's StairsBlock (class_2510).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2510 extends class_2248 {
    private final class_2680 baseBlockState;

    /**
     * Has no facing, half, shape or waterlogged properties, unlike Minecraft's StairsBlock.
     */
    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.baseBlockState = baseBlockState;
    }

    @Override protected MapCodec<? extends class_2510> method_53969() { return MapCodec.unit(() -> this); }
}

// Stand-in for Minecraft's SlabBlock (class_2482).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2482 extends class_2248 {
    public static final MapCodec<class_2482> CODEC = method_54094(class_2482::new);

    /**
     * Has no slab type or waterlogged properties, unlike Minecraft's SlabBlock.
     */
    public class_2482(class_4970.class_2251 settings) { super(settings); }

    @Override protected MapCodec<? extends class_2482> method_53969() { return CODEC; }
}

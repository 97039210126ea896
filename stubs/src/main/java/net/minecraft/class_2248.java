// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.BiFunction;

public class class_2248 extends class_4970 implements class_1935 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    /** Drops of a broken block; the host may replace it with a loot-table lookup. */
    public static BiFunction<class_2680, class_3218, List<class_1799>> DROPS = (state, world) -> {
        // Unlike Minecraft, which rolls the block's loot table, this default drops one stack of
        // the block's own item, or nothing when it has none.
        class_1792 item = state.method_26204().method_8389();
        return item == null || item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
    };

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.method_11668(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return CODEC; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { defaultState = state; }
    public final class_2680 method_9564() { return defaultState; }

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        // The position and block entity are ignored here; Minecraft passes them into the loot
        // context.
        return DROPS.apply(state, world);
    }

    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        if (world instanceof class_3218 sw) {
            for (class_1799 stack : method_9562(state, sw, pos, world.method_8321(pos))) method_9577(world, pos, stack);
        }
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Unlike Minecraft, this skips the block-drops game-rule check and spawns the item at the
        // exact block centre with no random offset.
        if (world.field_9236 || stack.method_7960()) return;
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }

    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {}

    public boolean method_9533(class_1927 explosion) { return true; }

    @Override public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}

// Stand-in for Minecraft's AbstractBlock (class_4970).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) { this.field_23155 = settings; }

    protected abstract MapCodec<? extends class_4970> method_53969();

    /**
     * Unlike Minecraft, whose block codec decodes settings, this codec reads nothing and builds
     * every block from fresh default settings.
     */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    public abstract class_1792 method_8389();

    protected boolean method_9542(class_2680 state) { return field_23155.randomTicks; }
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2343 && !newState.method_27852(state.method_26204())) world.method_8544(pos);
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
    protected void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {}
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {}
    protected boolean method_9506(class_2680 state) { return false; }
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    /**
     * Minecraft's base block always returns the empty fluid state; here the liquid setting yields
     * water.
     */
    protected class_3610 method_9545(class_2680 state) { return field_23155.liquid ? class_3610.WATER : class_3610.EMPTY; }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Minecraft's base outline shape is always the full cube; this stub makes it empty for air
        // or liquid settings.
        return field_23155.air || field_23155.liquid ? class_259.method_1073() : class_259.method_1077();
    }

    public static class class_2251 {
        float hardness, resistance;
        ToIntFunction<class_2680> luminance = s -> 0;
        boolean collidable = true, opaque = true, requiresTool, randomTicks, burnable, air, liquid;
        class_2498 sounds = class_2498.field_11544;
        class_3620 mapColor = class_3620.field_16008;
        class_2250 offset = class_2250.field_10656;
        class_3619 pistonBehavior = class_3619.field_15974;
        class_4972<class_1299<?>> allowsSpawning;
        class_4973 solidBlock, suffocates, blockVision;

        private class_2251() {}

        public static class_2251 method_9637() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 o = block.field_23155, s = new class_2251();
            s.hardness = o.hardness; s.resistance = o.resistance; s.luminance = o.luminance;
            s.collidable = o.collidable; s.opaque = o.opaque; s.requiresTool = o.requiresTool;
            s.randomTicks = o.randomTicks; s.burnable = o.burnable; s.air = o.air; s.liquid = o.liquid;
            s.sounds = o.sounds; s.mapColor = o.mapColor; s.offset = o.offset; s.pistonBehavior = o.pistonBehavior;
            s.allowsSpawning = o.allowsSpawning; s.solidBlock = o.solidBlock; s.suffocates = o.suffocates; s.blockVision = o.blockVision;
            return s;
        }

        public class_2251 method_9618() { return method_9632(0.0F); }
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0.0F, resistance); return this; }
        public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_29292() { requiresTool = true; return this; }
        public class_2251 method_9640() { randomTicks = true; return this; }
        public class_2251 method_50013() { burnable = true; return this; }
        public class_2251 method_26250() { air = true; return this; }
        public class_2251 method_51177() { liquid = true; return this; }
        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; }
        public class_2251 method_49229(class_2250 offset) { this.offset = offset; return this; }
        public class_2251 method_50012(class_3619 behavior) { pistonBehavior = behavior; return this; }
        public class_2251 method_26235(class_4972<class_1299<?>> p) { allowsSpawning = p; return this; }
        public class_2251 method_26236(class_4973 p) { solidBlock = p; return this; }
        public class_2251 method_26243(class_4973 p) { suffocates = p; return this; }
        public class_2251 method_26245(class_4973 p) { blockVision = p; return this; }
    }

    public enum class_2250 { field_10656, field_10657, field_10655 }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        public boolean method_26215() { return field_24739.field_23155.air; }
        public boolean method_29291() { return field_24739.field_23155.requiresTool; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(field_24739); }
        public class_3610 method_26227() { return field_24739.method_9545(asBlockState()); }
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(asBlockState(), world, pos); }
        public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598(asBlockState(), rotation); }
        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.field_23155.hardness; }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return field_24739.method_9530(asBlockState(), world, pos, class_3726.method_16194());
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.collidable ? method_26218(world, pos) : class_259.method_1073();
        }

        public boolean method_26234(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.collidable && coversFace(method_26218(world, pos), null);
        }

        public boolean method_26216(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.opaque && method_26234(world, pos);
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.field_23155.collidable && coversFace(method_26218(world, pos), direction);
        }

        /**
         * Each box is tested alone, so a face or cube covered only by several boxes together
         * counts as uncovered, whereas Minecraft checks the combined shape.
         */
        private static boolean coversFace(class_265 shape, class_2350 d) {
            for (class_238 b : shape.method_1090()) {
                boolean x = b.field_1323 <= 0 && b.field_1320 >= 1, y = b.field_1322 <= 0 && b.field_1325 >= 1, z = b.field_1321 <= 0 && b.field_1324 >= 1;
                if (d == null ? x && y && z : switch (d.method_10166()) {
                    case field_11048 -> y && z && (d.method_10148() > 0 ? b.field_1320 >= 1 : b.field_1323 <= 0);
                    case field_11052 -> x && z && (d.method_10164() > 0 ? b.field_1325 >= 1 : b.field_1322 <= 0);
                    case field_11051 -> x && y && (d.method_10165() > 0 ? b.field_1324 >= 1 : b.field_1321 <= 0);
                }) return true;
            }
            return false;
        }

        protected abstract class_2680 asBlockState();
    }
}

// Stand-in for Minecraft's Heightmap (class_2902).
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13197;

        public boolean test(class_2680 state, class_1922 world, class_2338 pos) {
            return !state.method_26215() && (!state.method_26220(world, pos).method_1110() || !state.method_26227().method_15769());
        }
    }
}

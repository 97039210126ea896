// Stand-in for Minecraft's RedstoneView (class_8235): power read from neighbouring blocks.
package net.minecraft;

public interface class_8235 extends class_1922 {
    default int method_49807(class_2338 pos, class_2350 dir) {
        class_2680 s = method_8320(pos);
        return s.method_26204().method_9603(s, this, pos, dir);
    }

    default int method_49808(class_2338 pos) {
        int p = 0;
        for (class_2350 d : class_2350.values()) p = Math.max(p, method_49807(pos.method_10093(d), d));
        return p;
    }

    default int method_49805(class_2338 pos, class_2350 dir) {
        class_2680 s = method_8320(pos);
        int weak = s.method_26204().method_9524(s, this, pos, dir);
        return s.method_26216(this, pos) ? Math.max(weak, method_49808(pos)) : weak;
    }

    default boolean method_49803(class_2338 pos) {
        for (class_2350 d : class_2350.values()) if (method_49805(pos.method_10093(d), d) > 0) return true;
        return false;
    }
}

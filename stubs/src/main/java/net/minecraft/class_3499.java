// Stand-in for Minecraft's StructureTemplate (class_3499): block states at offsets from its corner.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3499 {
    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();

    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        if (blocks.isEmpty()) return false;
        // Ignores pivot, rotation and mirror, which Minecraft applies.
        blocks.forEach((rel, state) -> world.method_8652(pos.method_10069(rel.method_10263(), rel.method_10264(), rel.method_10260()), state, flags));
        return true;
    }
}

// Stand-in for Minecraft's Criteria (class_174).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_174 {
    /**
     * Only four criteria are mapped to ids here, not a registry.
     */
    public static final Map<class_179<?>, class_2960> ID = new HashMap<>();
    public static final class_2062 field_1184 = register("impossible", new class_2062());
    public static final class_2066 INVENTORY_CHANGED = register("inventory_changed", new class_2066());
    public static final class_2135 TICK = register("tick", new class_2135());
    public static final class_2119 RECIPE_UNLOCKED = register("recipe_unlocked", new class_2119());

    private static <T extends class_179<?>> T register(String id, T criterion) {
        ID.put(criterion, class_2960.method_60656(id));
        return criterion;
    }
}

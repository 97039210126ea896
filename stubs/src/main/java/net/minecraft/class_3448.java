// Stand-in for Minecraft's StatType (class_3448): one cached stat per value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_3448<T> {
    private final class_2960 id;
    private final Function<T, class_2960> valueId;
    private final Map<T, class_3445<T>> stats = new HashMap<>();

    public class_3448(class_2960 id, Function<T, class_2960> valueId) {
        this.id = id;
        this.valueId = valueId;
    }

    public class_3445<T> method_14956(T value) {
        return stats.computeIfAbsent(value, v -> new class_3445<>(
                id.toString().replace(':', '.') + ":" + valueId.apply(v).toString().replace(':', '.')));
    }
}

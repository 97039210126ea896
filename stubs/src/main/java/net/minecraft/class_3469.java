// Stand-in for Minecraft's StatHandler (class_3469): stat values by stat name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3469 {
    /**
     * Keyed by stat name; Minecraft's StatHandler keys by stat object.
     */
    protected final Map<String, Integer> values = new HashMap<>();

    public void method_15023(class_1657 player, class_3445<?> stat, int amount) {
        method_15022(player, stat, (int) Math.min((long) method_15025(stat) + amount, Integer.MAX_VALUE));
    }

    public void method_15022(class_1657 player, class_3445<?> stat, int value) {
        values.put(stat.method_14958(), value);
    }

    public int method_15025(class_3445<?> stat) {
        return values.getOrDefault(stat.method_14958(), 0);
    }
}

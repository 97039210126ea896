// Stand-in for Minecraft's LootContext (class_47).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_47 {
    private final class_5819 random;
    public final class_2680 state;
    public final class_1799 tool;
    public final Float explosionRadius;
    // Enchantment id -> level on the tool, filled by whoever breaks the block.
    public final Map<class_2960, Integer> toolEnchantments = new HashMap<>();

    public class_47(class_5819 random, class_2680 state, class_1799 tool, Float explosionRadius) {
        this.random = random;
        this.state = state;
        this.tool = tool;
        this.explosionRadius = explosionRadius;
    }

    public class_5819 method_294() {
        return random;
    }

    public int enchantmentLevel(class_2960 enchantment) {
        return toolEnchantments.getOrDefault(enchantment, 0);
    }
}

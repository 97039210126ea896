// Stand-in for Minecraft's ApplyBonusLootFunction (class_94), ore_drops formula only.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.List;

public class class_94 extends class_120 {
    private final class_2960 enchantment;

    class_94(List<class_5341> conditions, class_2960 enchantment) {
        super(conditions);
        this.enchantment = enchantment;
    }

    public static class_120.class_121<?> method_455(class_6880<class_1887> enchantment) {
        // Keeps only the key's id, so an entry without a registry key throws here; Minecraft's
        // keeps the entry itself.
        class_2960 id = enchantment.method_40230().orElseThrow().method_29177();
        return class_120.builder(c -> new class_94(c, id));
    }

    protected class_1799 method_522(class_1799 stack, class_47 context) {
        int level = context.enchantmentLevel(enchantment);
        if (level > 0) {
            int bonus = Math.max(0, context.method_294().method_43048(level + 2) - 1);
            stack.method_7939(stack.method_7947() * (bonus + 1));
        }
        return stack;
    }

    protected String type() {
        return "minecraft:apply_bonus";
    }

    protected void writeFields(JsonObject o) {
        o.addProperty("enchantment", enchantment.toString());
        o.addProperty("formula", "minecraft:ore_drops");
    }
}

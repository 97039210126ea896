// Stand-in for Minecraft's StatusEffect (class_1291).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }

    // Modifier values grow with the amplifier, as vanilla's (amplifier + 1) scaling.
    public void method_55650(int amplifier, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        modifiers.forEach((attribute, m) -> consumer.accept(attribute, new class_1322(m.comp_2447(), m.comp_2449() * (amplifier + 1), m.comp_2450())));
    }

    public class_4081 method_18792() {
        return category;
    }

    public int method_5556() {
        return color;
    }

    public String method_5567() {
        // Unregistered effects give effect.unregistered here, while vanilla gives
        // effect.unregistered_sadface; vanilla also turns each '/' in the path into '.', which
        // this stub does not do.
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_5560() {
        return class_2561.method_43471(method_5567());
    }
}

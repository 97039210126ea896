// Stand-in for Minecraft's StatePredicate (class_4559).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public record class_4559(Map<String, String> values) {
    public boolean method_22514(class_2680 state) {
        for (Map.Entry<String, String> e : values.entrySet()) {
            boolean found = false;
            for (Map.Entry<class_2769<?>, Comparable<?>> p : state.method_11656().entrySet())
                if (p.getKey().method_11899().equals(e.getKey()) && nameOf(p.getKey(), p.getValue()).equals(e.getValue())) found = true;
            if (!found) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        values.forEach(o::addProperty);
        return o;
    }

    public static class class_4560 {
        private final Map<String, String> values = new LinkedHashMap<>();

        public static class_4560 method_22523() {
            return new class_4560();
        }

        public class_4560 exactMatch(String property, String value) {
            values.put(property, value);
            return this;
        }

        public class_4559 build() {
            return new class_4559(Map.copyOf(values));
        }
    }
}

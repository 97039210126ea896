// Stand-in for Minecraft's InventoryChangedCriterion (class_2066).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

public class class_2066 implements class_179<class_2066.class_2068> {
    // Met when every listed item is in the inventory.
    public record class_2068(List<class_1792> items) implements class_184 {
        public static class_175<class_2068> method_8959(class_1935... items) {
            return class_174.INVENTORY_CHANGED.method_53699(new class_2068(java.util.Arrays.stream(items).map(class_1935::method_8389).toList()));
        }

        /**
         * Stacks match by item alone here, with none of the count, component or slot checks that
         * Minecraft's criterion makes.
         */
        public boolean matches(List<class_1799> inventory) {
            return items.stream().allMatch(i -> inventory.stream().anyMatch(s -> s.method_31574(i)));
        }

        public JsonObject toJson() {
            JsonArray a = new JsonArray();
            for (class_1792 i : items) {
                JsonObject p = new JsonObject();
                p.addProperty("items", class_7923.field_41178.method_10221(i).toString());
                a.add(p);
            }
            JsonObject o = new JsonObject();
            o.add("items", a);
            return o;
        }
    }
}

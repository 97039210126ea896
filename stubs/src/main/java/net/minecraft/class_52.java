// Stand-in for Minecraft's LootTable (class_52).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final String type;
    private final List<class_55> pools;

    class_52(String type, List<class_55> pools) {
        this.type = type;
        this.pools = pools;
    }

    public static class_53 method_324() {
        return new class_53();
    }

    public List<class_1799> generateLoot(class_47 context) {
        List<class_1799> out = new ArrayList<>();
        // Keeps each non-empty stack whole; Minecraft also splits stacks above the item's max
        // count.
        for (class_55 pool : pools) pool.method_341(s -> { if (!s.method_7960()) out.add(s); }, context);
        return out;
    }

    public JsonObject toJson(class_2960 id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        JsonArray a = new JsonArray();
        pools.forEach(p -> a.add(p.toJson()));
        if (!pools.isEmpty()) o.add("pools", a);
        if (id != null) o.addProperty("random_sequence", id.toString());
        return o;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();
        private String type = "minecraft:generic";

        public class_53 method_336(class_55.class_56 pool) {
            return pool(pool.method_355());
        }

        // Fabric's FabricLootTableBuilder.pool(LootPool).
        public class_53 pool(class_55 pool) {
            pools.add(pool);
            return this;
        }

        public class_53 type(String type) {
            this.type = type;
            return this;
        }

        public class_52 method_338() {
            return new class_52(type, List.copyOf(pools));
        }
    }
}

// Stand-in for Minecraft's BlockLootTableGenerator (class_7788).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public abstract class class_7788 {
    private static final class_2960 SILK_TOUCH = class_2960.method_60656("silk_touch");
    protected final class_7225.class_7874 field_51845;
    protected final Map<class_5321<class_52>, class_52.class_53> lootTables = new LinkedHashMap<>();

    /**
     * Takes only the registry lookup, whereas Minecraft's constructor also takes a set of
     * explosion-immune items and a feature set.
     */
    protected class_7788(class_7225.class_7874 registryLookup) {
        this.field_51845 = registryLookup;
    }

    public abstract void method_10379();

    public static class_5321<class_52> lootTableKey(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832()));
    }

    // Runs generate() and hands every block table over, typed as block loot.
    public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> exporter) {
        // Exports whatever tables were added, whereas Minecraft walks every block, throws when one
        // lacks a table and throws for tables left over for non-blocks.
        method_10379();
        lootTables.forEach((key, table) -> exporter.accept(key, table.type("minecraft:block")));
    }

    public void method_46025(class_2248 block) {
        // The survives_explosion condition goes on every block, with none of Minecraft's exemption
        // for explosion-immune items.
        method_45988(block, class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1.0f))
                .method_351(class_77.method_411(block)).method_356(() -> new Condition(null))));
    }

    public void method_45988(class_2248 block, class_52.class_53 table) {
        lootTables.put(lootTableKey(block), table);
    }

    public <T extends class_116<T>> T method_45977(class_1935 drop, class_116<T> builder) {
        // The drop argument is ignored, so decay is always added, whereas Minecraft leaves
        // explosion-immune items undecayed.
        return builder.method_511(class_120.builder(ExplosionDecay::new));
    }

    public class_52.class_53 method_45980(class_2248 slab) {
        return class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1.0f))
                .method_351(method_45977(slab, class_77.method_411(slab).method_438(class_141.method_621(class_44.method_32448(2.0f))
                        .method_840(class_212.method_900(slab).method_22584(class_4559.class_4560.method_22523().exactMatch("type", "double")))))));
    }

    public class_52.class_53 method_45989(class_2248 block, class_79.class_80<?> loot) {
        class_79 silk = class_77.method_411(block).method_421(() -> new Condition(SILK_TOUCH)).method_419();
        class_79 other = loot.method_419();
        return class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1.0f))
                .method_351(new AlternativesBuilder(new Alternatives(List.of(silk, other)))));
    }

    // survives_explosion (enchantment == null) or match_tool with the enchantment on the tool.
    private record Condition(class_2960 enchantment) implements class_5341 {
        public boolean test(class_47 c) {
            if (enchantment != null) return c.enchantmentLevel(enchantment) > 0;
            return c.explosionRadius == null || c.method_294().method_43057() <= 1.0f / c.explosionRadius;
        }

        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            if (enchantment == null) {
                o.addProperty("condition", "minecraft:survives_explosion");
                return o;
            }
            o.addProperty("condition", "minecraft:match_tool");
            JsonObject ench = new JsonObject(), levels = new JsonObject(), preds = new JsonObject(), pred = new JsonObject();
            ench.addProperty("enchantments", enchantment.toString());
            levels.addProperty("min", 1);
            ench.add("levels", levels);
            JsonArray a = new JsonArray();
            a.add(ench);
            preds.add("minecraft:enchantments", a);
            pred.add("predicates", preds);
            o.add("predicate", pred);
            return o;
        }
    }

    private static final class ExplosionDecay extends class_120 {
        ExplosionDecay(List<class_5341> conditions) {
            super(conditions);
        }

        protected class_1799 method_522(class_1799 stack, class_47 c) {
            if (c.explosionRadius == null) return stack;
            int kept = 0;
            for (int i = stack.method_7947(); i > 0; i--) if (c.method_294().method_43057() <= 1.0f / c.explosionRadius) kept++;
            stack.method_7939(kept);
            return stack;
        }

        protected String type() {
            return "minecraft:explosion_decay";
        }

        protected void writeFields(JsonObject o) {
        }
    }

    private static final class AlternativesBuilder extends class_79.class_80<AlternativesBuilder> {
        private final Alternatives entry;

        AlternativesBuilder(Alternatives entry) {
            this.entry = entry;
        }

        public class_79 method_419() {
            return entry;
        }
    }

    private static final class Alternatives extends class_79 {
        private final List<class_79> children;

        Alternatives(List<class_79> children) {
            super(List.of());
            this.children = children;
        }

        public boolean expand(class_47 context, Consumer<class_85> choices) {
            for (class_79 child : children) if (child.expand(context, choices)) return true;
            return false;
        }

        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("type", "minecraft:alternatives");
            JsonArray a = new JsonArray();
            children.forEach(c -> a.add(c.toJson()));
            o.add("children", a);
            return o;
        }
    }
}

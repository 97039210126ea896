// Stand-in for Minecraft's LootPool (class_55).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final List<class_79> entries;
    private final List<class_5341> conditions;
    private final List<class_117> functions;
    private final class_5658 rolls;

    class_55(List<class_79> entries, List<class_5341> conditions, List<class_117> functions, class_5658 rolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
        this.rolls = rolls;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public void method_341(Consumer<class_1799> lootConsumer, class_47 context) {
        if (!class_5341.all(conditions, context)) return;
        Consumer<class_1799> out = stack -> lootConsumer.accept(class_117.applyAll(functions, stack, context));
        for (int n = rolls.method_366(context); n > 0; n--) {
            List<class_85> choices = new ArrayList<>();
            int total = 0;
            for (class_79 entry : entries) entry.expand(context, choices::add);
            for (class_85 c : choices) total += c.weight();
            if (choices.isEmpty() || total <= 0) continue;
            if (choices.size() == 1) {
                choices.get(0).generateLoot(out, context);
                continue;
            }
            int pick = context.method_294().method_43048(total);
            for (class_85 c : choices) {
                pick -= c.weight();
                if (pick < 0) {
                    c.generateLoot(out, context);
                    break;
                }
            }
        }
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("bonus_rolls", 0.0f);
        class_5341.write(o, conditions);
        JsonArray a = new JsonArray();
        entries.forEach(e -> a.add(e.toJson()));
        o.add("entries", a);
        class_117.write(o, functions);
        o.add("rolls", rolls.toJson());
        return o;
    }

    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0f);

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.method_893());
            return this;
        }

        public class_56 method_353(class_117.class_118 function) {
            functions.add(function.method_515());
            return this;
        }

        // Fabric's FabricLootPoolBuilder.apply(LootFunction).
        public class_56 apply(class_117 function) {
            functions.add(function);
            return this;
        }

        public class_55 method_355() {
            return new class_55(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls);
        }
    }
}

// Stand-in for Minecraft's LootFunction (class_117).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.BiFunction;

public interface class_117 extends BiFunction<class_1799, class_47, class_1799> {
    JsonObject toJson();

    static class_1799 applyAll(List<class_117> functions, class_1799 stack, class_47 context) {
        for (class_117 f : functions) stack = f.apply(stack, context);
        return stack;
    }

    static void write(JsonObject o, List<class_117> functions) {
        if (functions.isEmpty()) return;
        JsonArray a = new JsonArray();
        functions.forEach(f -> a.add(f.toJson()));
        o.add("functions", a);
    }

    interface class_118 {
        class_117 method_515();
    }
}

// Stand-in for Minecraft's LootCondition (class_5341).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    JsonObject toJson();

    static boolean all(List<class_5341> conditions, class_47 context) {
        for (class_5341 c : conditions) if (!c.test(context)) return false;
        return true;
    }

    static void write(JsonObject o, List<class_5341> conditions) {
        if (conditions.isEmpty()) return;
        JsonArray a = new JsonArray();
        conditions.forEach(c -> a.add(c.toJson()));
        o.add("conditions", a);
    }

    interface class_210 {
        class_5341 method_893();
    }
}

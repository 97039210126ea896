// Stand-in for Minecraft's SetCountLootFunction (class_141).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.List;

public class class_141 extends class_120 {
    private final class_5658 count;

    class_141(List<class_5341> conditions, class_5658 count) {
        super(conditions);
        this.count = count;
    }

    public static class_120.class_121<?> method_621(class_5658 count) {
        return class_120.builder(c -> new class_141(c, count));
    }

    protected class_1799 method_522(class_1799 stack, class_47 context) {
        stack.method_7939(count.method_366(context));
        return stack;
    }

    protected String type() {
        return "minecraft:set_count";
    }

    protected void writeFields(JsonObject o) {
        o.add("count", count.toJson());
        // This stub has no add mode, so it always writes false.
        o.addProperty("add", false);
    }
}

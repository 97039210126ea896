// Stand-in for Minecraft's ItemEntry (class_77).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;

    class_77(class_1792 item, int weight, List<class_5341> conditions, List<class_117> functions) {
        super(weight, conditions, functions);
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 drop) {
        class_1792 item = drop.method_8389();
        return new Builder(item);
    }

    protected void method_433(Consumer<class_1799> lootConsumer, class_47 context) {
        lootConsumer.accept(new class_1799(item));
    }

    /**
     * Built by hand with Gson, whereas Minecraft encodes loot entries through codecs.
     */
    public JsonObject toJson() {
        JsonObject o = json("minecraft:item");
        o.addProperty("name", class_7923.field_41178.method_10221(item).toString());
        return o;
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        public class_79 method_419() {
            return new class_77(item, weight, List.copyOf(conditions), List.copyOf(functions));
        }
    }
}

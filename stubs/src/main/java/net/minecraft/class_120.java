// Stand-in for Minecraft's ConditionalLootFunction (class_120).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class class_120 implements class_117 {
    protected final List<class_5341> conditions;

    protected class_120(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    protected abstract class_1799 method_522(class_1799 stack, class_47 context);

    protected abstract String type();

    protected abstract void writeFields(JsonObject o);

    public final class_1799 apply(class_1799 stack, class_47 context) {
        return class_5341.all(conditions, context) ? method_522(stack, context) : stack;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("function", type());
        writeFields(o);
        class_5341.write(o, conditions);
        return o;
    }

    public static class_121<?> builder(Function<List<class_5341>, class_117> factory) {
        return new class_121<>(factory);
    }

    public static class class_121<T extends class_121<T>> implements class_117.class_118 {
        private final List<class_5341> conditions = new ArrayList<>();
        private final Function<List<class_5341>, class_117> factory;

        class_121(Function<List<class_5341>, class_117> factory) {
            this.factory = factory;
        }

        @SuppressWarnings("unchecked")
        public T method_840(class_5341.class_210 condition) {
            conditions.add(condition.method_893());
            return (T) this;
        }

        public class_117 method_515() {
            return factory.apply(List.copyOf(conditions));
        }
    }
}

// Stand-in for Minecraft's LeafEntry (class_85).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_85 extends class_79 {
    protected final int weight;
    protected final List<class_117> functions;

    protected class_85(int weight, List<class_5341> conditions, List<class_117> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = functions;
    }

    protected abstract void method_433(Consumer<class_1799> lootConsumer, class_47 context);

    /**
     * The pick uses weight alone, whereas Minecraft's leaf entries add quality times luck and
     * floor the result at zero.
     */
    public int weight() {
        return weight;
    }

    public void generateLoot(Consumer<class_1799> lootConsumer, class_47 context) {
        method_433(stack -> lootConsumer.accept(class_117.applyAll(functions, stack, context)), context);
    }

    public boolean expand(class_47 context, Consumer<class_85> choices) {
        if (!class_5341.all(conditions, context)) return false;
        choices.accept(this);
        return true;
    }

    protected JsonObject json(String type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        class_5341.write(o, conditions);
        class_117.write(o, functions);
        if (weight != 1) o.addProperty("weight", weight);
        return o;
    }

    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> implements class_116<T> {
        protected final List<class_117> functions = new ArrayList<>();
        protected int weight = 1;

        public T method_438(class_117.class_118 function) {
            functions.add(function.method_515());
            return method_512();
        }

        public T method_511(class_117.class_118 function) {
            return method_438(function);
        }

        @SuppressWarnings("unchecked")
        public T method_512() {
            return (T) this;
        }
    }
}

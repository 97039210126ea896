// Stand-in for Minecraft's LootPoolEntry (class_79).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_79 {
    protected final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    // Offers the leaf entries this entry yields to the pool's weighted pick; false when its conditions fail.
    public abstract boolean expand(class_47 context, Consumer<class_85> choices);

    public abstract JsonObject toJson();

    public abstract static class class_80<T extends class_80<T>> {
        protected final List<class_5341> conditions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition.method_893());
            return (T) this;
        }

        public abstract class_79 method_419();
    }
}

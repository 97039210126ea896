// Stand-in for Minecraft's Registry (class_2378).
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    // Data-driven registries (enchantments, ...) have no stand-in content: their keys resolve to value-less entries.
    public boolean dynamic;
    private final Map<class_5321<T>, class_6880.class_6883<T>> unbound = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    @SuppressWarnings("unchecked")
    public synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
        // There is no frozen check, so entries can be added at any time, whereas Minecraft rejects
        // additions to a frozen registry.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179((class_5321<class_2378<T>>) key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        byRawId.add(value);
        return ref;
    }

    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.method_40237().method_29177();
    }

    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> ref = byId.get(id);
        return ref == null ? null : ref.value;
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public Optional<class_5321<T>> method_29113(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? Optional.empty() : Optional.of(ref.method_40237());
    }

    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        if (dynamic && !byId.containsKey(key.method_29177())) {
            // Each unknown key gets one cached entry, so repeated lookups of that key return the
            // same object, whose value stays null.
            return Optional.of(unbound.computeIfAbsent(key, k -> new class_6880.class_6883<>(k, null)));
        }
        return Optional.ofNullable(byId.get(key.method_29177()));
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(byRawId).iterator();
    }

    public class_7225.class_7226<T> method_46771() {
        return new class_7225.class_7226<>() {
            public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
                return method_40264(key);
            }

            public Stream<class_6880.class_6883<T>> method_42017() {
                return byId.values().stream();
            }
        };
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}

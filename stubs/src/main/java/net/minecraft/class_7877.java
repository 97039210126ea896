// Stand-in for Minecraft's RegistryBuilder (class_7877).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_7877 {
    private final Map<class_5321<?>, BootstrapFunction<?>> bootstraps = new LinkedHashMap<>();

    public <T> class_7877 method_46777(class_5321<? extends class_2378<T>> registryRef, BootstrapFunction<T> bootstrap) {
        bootstraps.put(registryRef, bootstrap);
        return this;
    }

    // Runs the bootstrap functions in order; the returned lookup serves their entries, then the base lookup's.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_7225.class_7874 createWrapperLookup(class_7225.class_7874 base) {
        Map<class_5321<?>, Map<class_5321<?>, class_6880.class_6883<?>>> built = new LinkedHashMap<>();
        class_7225.class_7874 lookup = new class_7225.class_7874() {
            public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> ref) {
                Map<class_5321<?>, class_6880.class_6883<?>> entries = built.get(ref);
                if (entries == null) return base.method_46759(ref);
                return Optional.of(new class_7225.class_7226<T>() {
                    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
                        return Optional.ofNullable((class_6880.class_6883<T>) entries.get(key));
                    }

                    public Stream<class_6880.class_6883<T>> method_42017() {
                        return entries.values().stream().map(e -> (class_6880.class_6883<T>) e);
                    }
                });
            }
        };
        bootstraps.forEach((ref, bootstrap) -> {
            Map<class_5321<?>, class_6880.class_6883<?>> entries = new LinkedHashMap<>();
            built.put(ref, entries);
            ((BootstrapFunction) bootstrap).run(new class_7891() {
                public class_6880.class_6883 method_46838(class_5321 key, Object value) {
                    class_6880.class_6883 entry = new class_6880.class_6883(key, value);
                    // Throws at the first duplicate, whereas Minecraft collects such errors and
                    // throws them together after bootstrapping.
                    if (entries.putIfAbsent(key, entry) != null) throw new IllegalStateException("Duplicate registration for " + key);
                    return entry;
                }

                // Only registries bootstrapped earlier, or the base lookup, resolve here, whereas
                // Minecraft hands out references that later registrations bind.
                public class_7871 method_46799(class_5321 registryRef) {
                    return lookup.method_46762(registryRef);
                }
            });
        });
        return lookup;
    }

    @FunctionalInterface
    public interface BootstrapFunction<T> {
        void run(class_7891<T> registerable);
    }
}

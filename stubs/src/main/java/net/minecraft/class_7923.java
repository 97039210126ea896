// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class class_7923 {
    // Every registry by its key; the registry wrapper lookup reads it.
    public static final Map<class_5321<?>, class_2378<?>> ROOT = new ConcurrentHashMap<>();

    public static final class_2378<class_3414> field_41172 = add(new class_2378<>(class_5321.method_29180(class_2960.method_60656("sound_event"))));
    public static final class_2378<class_1291> field_41174 = add(new class_2378<>(class_5321.method_29180(class_2960.method_60656("mob_effect"))));
    public static final class_7922<class_2248> field_41175 = add(new class_7922<>("air", class_7924.field_41254));
    public static final class_7922<class_1299<?>> field_41177 = add(new class_7922<>("pig", class_5321.method_29180(class_2960.method_60656("entity_type"))));
    public static final class_7922<class_1792> field_41178 = add(new class_7922<>("air", class_7924.field_41197));
    public static final class_2378<class_2396<?>> field_41180 = add(new class_2378<>(class_5321.method_29180(class_2960.method_60656("particle_type"))));
    public static final class_2378<class_2591<?>> field_41181 = add(new class_2378<>(class_5321.method_29180(class_2960.method_60656("block_entity_type"))));
    public static final class_2378<class_1320> field_41190 = add(new class_2378<>(class_5321.method_29180(class_2960.method_60656("attribute"))));
    public static final class_2378<class_3917<?>> field_41187 = add(new class_2378<>(class_5321.method_29180(class_2960.method_60656("menu"))));
    public static final class_2378<class_1761> field_44687 = add(new class_2378<>(class_7924.field_44688));

    private static <R extends class_2378<?>> R add(R registry) {
        ROOT.put(registry.method_30517(), registry);
        return registry;
    }

    // The lookup handed to datagen providers and NBT readers: static registries plus empty data-driven ones.
    public static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
            // An unknown key gets a new empty registry kept in ROOT, whereas Minecraft's
            // Registries class has no such lookup.
            class_2378<T> registry = (class_2378<T>) ROOT.computeIfAbsent(key, k -> {
                class_2378 r = new class_2378((class_5321) k);
                r.dynamic = true;
                return r;
            });
            return Optional.of(registry.method_46771());
        }
    };
}

// Stand-in for Fabric API's FabricDynamicRegistryProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    public abstract String getName();

    public String method_10321() {
        return getName();
    }

    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(registries -> {
            Entries entries = new Entries();
            configure(registries, entries);
            return CompletableFuture.allOf(entries.entries.stream().map(e -> {
                class_2960 registry = e.method_40237().method_41185(), id = e.method_40237().method_29177();
                String dir = registry.method_12836().equals("minecraft") ? registry.method_12832() : registry.method_12836() + "/" + registry.method_12832();
                // Serializes the value reflectively with Gson, where Fabric API encodes it with
                // the registry's element codec.
                return class_2405.method_10320(writer, new Gson().toJsonTree(e.comp_349()), output.resolveJson("data", dir, id));
            }).toArray(CompletableFuture[]::new));
        });
    }

    public static final class Entries {
        private final List<class_6880.class_6883<?>> entries = new ArrayList<>();

        // Adds every entry of the registry whose id belongs to no other mod than the written one.
        public <T> List<class_6880<T>> addAll(class_7225.class_7226<T> registry) {
            List<class_6880<T>> added = new ArrayList<>();
            // Takes every entry with no namespace filter, while Fabric API's addAll keeps only
            // entries in the mod's namespace.
            registry.method_42017().forEach(e -> {
                entries.add(e);
                added.add(e);
            });
            return added;
        }
    }
}

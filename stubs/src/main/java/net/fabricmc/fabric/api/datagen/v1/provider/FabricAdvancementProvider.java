// Stand-in for Fabric API's FabricAdvancementProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_8779;

public abstract class FabricAdvancementProvider implements class_2405 {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.registryLookup = registryLookup;
    }

    public abstract void generateAdvancement(class_7225.class_7874 registryLookup, Consumer<class_8779> consumer);

    // Every advancement this provider generates, checked for duplicate ids.
    public List<class_8779> getAdvancements() {
        Set<class_2960> ids = new HashSet<>();
        List<class_8779> out = new ArrayList<>();
        // Blocks on the lookup future with join(), where Fabric API's provider composes its work
        // onto that future instead.
        generateAdvancement(registryLookup.join(), entry -> {
            if (!ids.add(entry.comp_1919())) throw new IllegalStateException("Duplicate advancement " + entry.comp_1919());
            out.add(entry);
        });
        return out;
    }

    public CompletableFuture<?> method_10319(class_7403 writer) {
        return CompletableFuture.allOf(getAdvancements().stream()
                .map(e -> class_2405.method_10320(writer, e.comp_1920().toJson(), output.resolveJson("data", "advancement", e.comp_1919())))
                .toArray(CompletableFuture[]::new));
    }

    public String method_10321() {
        return "Advancements";
    }
}

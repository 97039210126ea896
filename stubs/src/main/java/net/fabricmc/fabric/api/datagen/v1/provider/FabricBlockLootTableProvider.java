// Stand-in for Fabric API's FabricBlockLootTableProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7788;

public abstract class FabricBlockLootTableProvider extends class_7788 implements class_2405 {
    protected final FabricDataOutput output;

    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(registryLookup.join());
        this.output = dataOutput;
    }

    public CompletableFuture<?> method_10319(class_7403 writer) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // Writes whatever the generator yields; Fabric API under strict validation also fails when
        // a mod block lacks a table.
        method_10399((key, table) -> writes.add(class_2405.method_10320(writer,
                table.method_338().toJson(key.method_29177()), output.resolveJson("data", "loot_table", key.method_29177()))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    public String method_10321() {
        return "Block Loot Tables";
    }
}

// Stand-in for Fabric API's FabricModelProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public abstract class FabricModelProvider implements class_2405 {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2960, JsonElement> states = new LinkedHashMap<>(), models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910(states, models));
        generateItemModels(new class_4915(models));
        // Block items of this mod without their own item model get one that points at the block model.
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            class_1792 item = block.method_8389();
            if (!id.method_12836().equals(output.getModId()) || item == null || item == class_1802.field_8162) continue;
            class_2960 itemId = class_7923.field_41178.method_10221(item);
            JsonObject parent = new JsonObject();
            parent.addProperty("parent", class_2960.method_60655(id.method_12836(), "block/" + id.method_12832()).toString());
            models.putIfAbsent(class_2960.method_60655(itemId.method_12836(), "item/" + itemId.method_12832()), parent);
        }
        // Unlike Fabric API's provider, nothing here fails the run when a block of the mod has no
        // blockstate definition.
        List<CompletableFuture<?>> writes = new ArrayList<>();
        states.forEach((id, json) -> writes.add(class_2405.method_10320(writer, json, output.resolveJson("assets", "blockstates", id))));
        models.forEach((id, json) -> writes.add(class_2405.method_10320(writer, json, output.resolveJson("assets", "models", id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    public String method_10321() {
        return "Model Definitions";
    }
}

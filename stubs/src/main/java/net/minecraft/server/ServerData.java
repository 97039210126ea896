// Stand-in for the server's data-pack loading, built from the mod's datagen providers (run in memory, nothing read from disk).
package net.minecraft.server;

import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_2474;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_39;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7788;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;

public final class ServerData {
    /** Loot tables by key, after LootTableEvents.MODIFY: the mod's block tables and vanilla's (empty) ones. */
    public static final Map<class_5321<class_52>, class_52> LOOT_TABLES = new LinkedHashMap<>();
    /** Recipe JSON by recipe id, as datagen writes it. */
    public static final Map<class_2960, JsonObject> RECIPES = new LinkedHashMap<>();
    // Vanilla's drops for its blocks: the stand-in has no vanilla block tables, so a vanilla block drops itself.
    private static final BiFunction<class_2680, class_3218, List<class_1799>> SELF_DROP = class_2248.DROPS;

    private ServerData() {
    }

    public static class_52 lootTable(class_5321<class_52> key) {
        return LOOT_TABLES.get(key);
    }

    public static JsonObject recipe(class_2960 id) {
        return RECIPES.get(id);
    }

    /** Loads tags, loot tables, recipes and advancements for this server, then routes block drops through the loot tables. */
    public static synchronized void load(MinecraftServer server) {
        vanillaTags();
        Map<class_5321<class_52>, class_52.class_53> tables = new LinkedHashMap<>();
        for (class_5321<class_52> key : vanillaLootTables()) tables.put(key, class_52.method_324());
        RECIPES.clear();
        try {
            for (Object entrypoint : Launcher.entrypoints("fabric-datagen")) {
                FabricDataGenerator generator = FabricDataGenerator.create((DataGeneratorEntrypoint) entrypoint, server.worldDir); // writes nothing
                for (class_2405 provider : generator.getProviders()) {
                    if (provider instanceof class_2474<?> tags) tags.fillContents();
                    else if (provider instanceof class_7788 loot) loot.method_10399(tables::put);
                    else if (provider instanceof class_2446 recipes) recipes.method_10419((id, recipe, advancement) -> {
                        RECIPES.put(id, recipe);
                        if (advancement != null) add(server, advancement);
                    });
                    else if (provider instanceof FabricAdvancementProvider advancements) advancements.getAdvancements().forEach(a -> add(server, a));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mod's data", e);
        }
        LOOT_TABLES.clear();
        tables.forEach((key, builder) -> {
            // Fabric also has REPLACED and DATA_PACK sources, chosen by where a table came from;
            // here only the namespace decides between VANILLA and MOD.
            LootTableSource source = key.method_29177().method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD;
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, class_7923.LOOKUP);
            LOOT_TABLES.put(key, builder.method_338());
        });
        class_2248.DROPS = (state, world) -> {
            class_52 table = LOOT_TABLES.get(class_7788.lootTableKey(state.method_26204()));
            if (table != null) return table.generateLoot(new class_47(world.field_9229, state, class_1799.field_8037, null));
            return class_7923.field_41175.method_10221(state.method_26204()).method_12836().equals("minecraft") ? SELF_DROP.apply(state, world) : List.of();
        };
    }

    private static void add(MinecraftServer server, class_8779 advancement) {
        server.method_3851().advancements.put(advancement.comp_1919(), advancement);
    }

    // Vanilla's own block tags, as far as the mod reads them at run time: every *_leaves block, every *_log and *_wood block.
    private static void vanillaTags() {
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (!id.method_12836().equals("minecraft")) continue;
            if (id.method_12832().endsWith("_leaves")) tag(class_3481.field_15503, block);
            if (id.method_12832().endsWith("_log") || id.method_12832().endsWith("_wood")) tag(class_3481.field_23210, block);
        }
    }

    private static void tag(class_6862<class_2248> tag, class_2248 block) {
        class_6862.CONTENTS.computeIfAbsent(tag, t -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(block);
    }

    // Vanilla's loot tables: the LootTables constants and one per vanilla entity type; the stand-in gives them no pools.
    @SuppressWarnings("unchecked")
    private static List<class_5321<class_52>> vanillaLootTables() {
        List<class_5321<class_52>> keys = new java.util.ArrayList<>();
        try {
            for (Field field : class_39.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == class_5321.class) keys.add((class_5321<class_52>) field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (class_1299<?> type : class_7923.field_41177) {
            class_2960 id = class_7923.field_41177.method_10221(type);
            if (id.method_12836().equals("minecraft")) keys.add(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("entities/" + id.method_12832())));
        }
        return keys;
    }
}

/*
 * Adds extra pools to chosen loot tables by registering one Fabric loot-table modify callback. The
 * callback runs as each loot table is built and compares the table's key with a series of key
 * constants, plus the minecraft:entities/creeper identifier. For each match it builds a pool and
 * appends it to that table's builder, so the table's own pools stay in place. Each pool has a
 * fixed roll count, a chance gate, one or more item entries and a uniform stack count range.
 * Tables whose key matches nothing pass through unchanged.
 */
package nortero.corrosylva.util;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModLootTablesModifiers {
    private static final class_2960 ENDER_DRAGON_ID = class_2960.method_60655("minecraft", "entities/ender_dragon");
    private static final class_2960 CREEPER_ID = class_2960.method_60655("minecraft", "entities/creeper");
    private static final class_2960 VINDICATOR_ID = class_2960.method_60655("minecraft", "entities/vindicator");

    /**
     * The callback only affects tables loaded after it is registered, so this belongs in mod
     * initialisation. Calling it again registers a second callback, and every matching table then
     * gains each pool twice.
     */
    public static void modifyLootTables() {
        // The callback receives the table key, its mutable builder, the table source and registry
        // access, and uses only the key and the builder.
        LootTableEvents.MODIFY.register(((key, tableBuilder, source, registry) -> {
            // These are separate if blocks rather than an else-if chain, so every block is tested
            // against each key.
            if (class_39.field_880.equals(key)) {
                // This pool has one roll and a chance of 1f, so it always runs. Each time the
                // table is rolled, it yields a count drawn uniformly from 1 to 7 of one of the
                // three entries.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(1f))
                        .method_351(class_77.method_411(ModItems.TOXIC_LEAF))
                        .method_351(class_77.method_411(ModItems.SANDWICH_RATION))
                        .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                        .apply(class_141.method_621(class_5662.method_32462(1, 7)).method_515());
                // method_355 finishes the pool, and pool adds it next to the table's existing
                // pools instead of replacing them.
                tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_266.equals(key)) {
                // With a chance of 0.14f, about 14 of every 100 rolls of this table add 3 to 9 of
                // either the toxic leaf or the research shard.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.14f))
                        .method_351(class_77.method_411(ModItems.TOXIC_LEAF))
                        .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                        .apply(class_141.method_621(class_5662.method_32462(3, 9)).method_515());
                tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_19074.equals(key)) {
                // The count range runs from 12 to 12, so whenever the 0.6f chance passes, the drop
                // is exactly 12 research shards.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.6f))
                        .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                        .apply(class_141.method_621(class_5662.method_32462(12, 12)).method_515());
                tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_17012.equals(key)) {
            // With a chance of 1f and a count of 1 to 2, every roll of this table adds one or two
            // research shards.
            class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1f))
                    .method_356(class_219.method_932(1f))
                    .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                    .apply(class_141.method_621(class_5662.method_32462(1, 2)).method_515());
            tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_24046.equals(key)) {
            // With a chance of 0.4f, a successful roll gives one stack of 6 to 23 of one of the
            // two entries.
            class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1f))
                    .method_356(class_219.method_932(0.4f))
                    .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                    .method_351(class_77.method_411(ModItems.REFINED_GOLD_BAR))
                    .apply(class_141.method_621(class_5662.method_32462(6, 23)).method_515());
            tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_24048.equals(key)) {
            // This pool has the same two entries as the previous one, with a higher chance of 0.6f
            // and a range of 8 to 24.
            class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1f))
                    .method_356(class_219.method_932(0.6f))
                    .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                    .method_351(class_77.method_411(ModItems.REFINED_GOLD_BAR))
                    .apply(class_141.method_621(class_5662.method_32462(8, 24)).method_515());
            tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_47418.equals(key)) {
                // The first entry is a block from ModBlocks. The item entry builder accepts it, so
                // the drop is that block in item form.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(1f))
                        .method_351(class_77.method_411(ModBlocks.POLLUTED_GOLD_ORE))
                        .method_351(class_77.method_411(ModItems.DEEPSTONE_ALLOY))
                        .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                        .apply(class_141.method_621(class_5662.method_32462(1, 7)).method_515());
                tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_842.equals(key)) {
            // With a chance of 0.6f, this pool adds 1 to 9 of either the research shard or
            // medicine.
            class_55.class_56 poolBuilder = class_55.method_347()
                    .method_352(class_44.method_32448(1f))
                    .method_356(class_219.method_932(0.6f))
                    .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                    .method_351(class_77.method_411(ModItems.MEDICINE))
                    .apply(class_141.method_621(class_5662.method_32462(1, 9)).method_515());
            tableBuilder.pool(poolBuilder.method_355());
            }
            if (class_39.field_800.equals(key)) {
                // This is the only pool here whose entry is a vanilla item constant rather than
                // one of this mod's items. It has a 0.6f chance to drop 1 or 2.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.6f))
                        .method_351(class_77.method_411(class_1802.field_8288))
                        .apply(class_141.method_621(class_5662.method_32462(1, 2)).method_515());
                tableBuilder.pool(poolBuilder.method_355());
            }
            // This table is matched by identifier: method_29177 takes the identifier out of the
            // registry key, and the result is compared with CREEPER_ID.
            if (CREEPER_ID.equals(key.method_29177())) {
                // With a chance of 0.15f, about 15 in 100 rolls of this table add 1 to 3 research
                // shards.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_44.method_32448(1f))
                        .method_356(class_219.method_932(0.15f))
                        .method_351(class_77.method_411(ModItems.RESEARCH_SHARD))
                        .apply(class_141.method_621(class_5662.method_32462(1, 3)).method_515());
                tableBuilder.pool(poolBuilder.method_355());
            }
        }));
    }
}

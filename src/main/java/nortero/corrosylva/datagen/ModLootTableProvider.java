/*
 * Generates the mod's block loot tables for the data generator through Fabric's block loot table
 * provider. method_10379 registers one table per block call: most blocks go through the
 * one-argument method_46025, while the plants, barrels, bookshelf, defender and ores get a
 * hand-built table passed to method_45988. Every hand-built table has the same shape: a single
 * pool guarded by a block-state condition with an empty predicate, one or two item entries, and a
 * count drawn from a min to max range. Ore tables come from multipleOreDrops, which reads the
 * provider's registry lookup to add an enchantment bonus to that count.
 */
package nortero.corrosylva.datagen;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_212;
import net.minecraft.class_2248;
import net.minecraft.class_4559;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7924;
import net.minecraft.class_94;

public class ModLootTableProvider extends FabricBlockLootTableProvider {
    /**
     * Holds no state of its own; both arguments go straight to the superclass.
     */
    public ModLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    /**
     * Entry point the provider calls to collect tables; a block the mod wants to drop anything
     * needs a call here, either the default one-argument form or an explicit table.
     */
    @Override
    public void method_10379() {
        this.field_51845.method_46762(class_7924.field_41265);

        // The one-argument form covers plain blocks, including the terminals, code lock and
        // beacon, with no custom table built here.
        method_46025(ModBlocks.STEEL_CONCRETE_BRICK);
        method_46025(ModBlocks.POLLUTED_DIRT);
        method_46025(ModBlocks.POLLUTED_STONE);
        method_46025(ModBlocks.INDUSTRY_TNT);
        method_46025(ModBlocks.DEEPSTONE_ALLOY_TILING);
        method_46025(ModBlocks.CORRODED_LOG);

        method_46025(ModBlocks.CORRODED_PLANKS);
        method_46025(ModBlocks.CORRODED_WOOD);
        method_46025(ModBlocks.INDUSTRIAL_LED_LIGHT);
        method_46025(ModBlocks.INDUSTRIAL_BLUE_CONCRETE);
        method_46025(ModBlocks.DIRECTIONAL_BEACON);
        method_46025(ModBlocks.RUSTED_IRON_GRATE);
        method_46025(ModBlocks.CODE_LOCK);
        method_46025(ModBlocks.CORRODED_STEEL_TRAPDOOR);
        method_46025(ModBlocks.RESEARCH_TERMINAL_1);
        method_46025(ModBlocks.RESEARCH_TERMINAL_2);
        method_46025(ModBlocks.RESEARCH_TERMINAL_3);
        method_46025(ModBlocks.RESEARCH_TERMINAL_4);
        method_46025(ModBlocks.RESEARCH_TERMINAL_5);

        method_46025(ModBlocks.INDUSTRIAL_RED_CONCRETE);
        method_46025(ModBlocks.OLIVE_GREEN_CONCRETE);

        // The empty state predicate matches any state of the block
        method_45988(ModBlocks.WILTED_STEM, class_52.method_324().method_336(class_55.method_347()
                        .method_356(class_212.method_900(ModBlocks.WILTED_STEM)
                                .method_22584(class_4559.class_4560.method_22523()))
                        .method_351(class_77.method_411(class_1802.field_8600))
                        .method_353(class_141.method_621(class_5662.method_32462(1.0f, 1.0f)))));

        // Same shape as the stem's table, but the entry is the mod's TOXIC_LEAF and the range is 1
        // to 2, so a fern yields one or two leaves, while the stem's 1 to 1 range always gives
        // exactly one.
        method_45988(ModBlocks.TOXIC_FERN, class_52.method_324().method_336(class_55.method_347()
                        .method_356(class_212.method_900(ModBlocks.TOXIC_FERN)
                                .method_22584(class_4559.class_4560.method_22523()))
                        .method_351(class_77.method_411(ModItems.TOXIC_LEAF))
                        .method_353(class_141.method_621(class_5662.method_32462(1.0f, 2.0f)))));

        method_46025(ModBlocks.TUNNELER);
        method_46025(ModBlocks.CORRODED_STEEL);
        method_46025(ModBlocks.WARNING_LIGHT_BLOCK);
        method_46025(ModBlocks.MOTION_SENSOR);
        method_46025(ModBlocks.TOXIC_SAND);
        method_46025(ModBlocks.ALARM_RELAY);
        method_46025(ModBlocks.AUTO_TURRET);
        method_46025(ModBlocks.CORRODED_STEEL);
        method_46025(ModBlocks.CORRODED_FENCE);
        method_46025(ModBlocks.CORRODED_FENCE_GATE);

        // The slab takes its table from the superclass helper method_45980 built for that block,
        // unlike the stairs and trapdoor beside it, which use the default form.
        method_45988(ModBlocks.CORRODED_SLAB, method_45980(ModBlocks.CORRODED_SLAB));
        method_46025(ModBlocks.CORRODED_STAIRS);
        method_46025(ModBlocks.CORRODED_TRAPDOOR);

        method_46025(ModBlocks.TOXIC_SANDSTONE);
        method_46025(ModBlocks.POLLUTED_RED_SAND);
        method_46025(ModBlocks.POLLUTED_TERRACOTTA);


        // Two item entries share one pool, and the count function is attached to the pool rather
        // than to either entry, so the 1 to 4 range applies to whatever the pool yields instead of
        // to each item separately.
        method_45988(ModBlocks.FACTORY_DEFENDER, class_52.method_324().method_336(class_55.method_347()
                        .method_356(class_212.method_900(ModBlocks.FACTORY_DEFENDER)
                                .method_22584(class_4559.class_4560.method_22523()))
                        .method_351(class_77.method_411(class_1802.field_8725))
                        .method_351(class_77.method_411(class_1802.field_8695))
                        .method_353(class_141.method_621(class_5662.method_32462(1.0f, 4.0f)))));

        // Same two-entry pattern as the defender: the mod's planks block and a vanilla item share
        // one pool under a single 1 to 4 count.
        method_45988(ModBlocks.CORRODED_BOOKSHELF, class_52.method_324().method_336(class_55.method_347()
                        .method_356(class_212.method_900(ModBlocks.CORRODED_BOOKSHELF)
                                .method_22584(class_4559.class_4560.method_22523()))
                        .method_351(class_77.method_411(ModBlocks.CORRODED_PLANKS))
                        .method_351(class_77.method_411(class_1802.field_8529))
                        .method_353(class_141.method_621(class_5662.method_32462(1.0f, 4.0f)))));

        // Min and max are both 4.0, so the range collapses and every break yields exactly four
        // branches.
        method_45988(ModBlocks.BLEACHED_CORAL,
                class_52.method_324().method_336(class_55.method_347()
                                .method_356(class_212.method_900(ModBlocks.BLEACHED_CORAL)
                                        .method_22584(class_4559.class_4560.method_22523()))
                                .method_351(class_77.method_411(ModItems.BLEACHED_CORAL_BRANCH))
                                .method_353(class_141.method_621(class_5662.method_32462(4.0f, 4.0f)))));
        method_46025(ModBlocks.POLISHED_DEEPSTONE_ALLOY_BLOCK);

        method_46025(ModBlocks.GILDED_BASALT_TILING);

        // Both barrel tables are identical apart from the block in the condition: nutrient gel
        // with a count of 2 to 3.
        method_45988(ModBlocks.TOXIC_BARREL, class_52.method_324().method_336(
                        class_55.method_347()
                                .method_356(class_212.method_900(ModBlocks.TOXIC_BARREL)
                                        .method_22584(class_4559.class_4560.method_22523()))
                                .method_351(class_77.method_411(ModItems.NUTRIENT_GEL))
                                .method_353(class_141.method_621(class_5662.method_32462(2.0f, 3.0f)))));

        method_45988(ModBlocks.SLIMY_BARREL, class_52.method_324().method_336(
                        class_55.method_347()
                                .method_356(class_212.method_900(ModBlocks.SLIMY_BARREL)
                                        .method_22584(class_4559.class_4560.method_22523()))
                                .method_351(class_77.method_411(ModItems.NUTRIENT_GEL))
                                .method_353(class_141.method_621(class_5662.method_32462(2.0f, 3.0f)))));

        // Each ore routes through multipleOreDrops; most use a base range of 1 to 5 before the
        // enchantment bonus is added.
        method_45988(ModBlocks.POLLUTED_IRON_ORE,
                multipleOreDrops(ModBlocks.POLLUTED_IRON_ORE, class_1802.field_33400, 1.0f, 5.0f));
        method_45988(ModBlocks.POLLUTED_GOLD_ORE,
                multipleOreDrops(ModBlocks.POLLUTED_GOLD_ORE, class_1802.field_33402, 1.0f, 5.0f));
        method_45988(ModBlocks.POLLUTED_DIAMOND_ORE,
                multipleOreDrops(ModBlocks.POLLUTED_DIAMOND_ORE, class_1802.field_8477, 1.0f, 5.0f));
        method_45988(ModBlocks.POLLUTED_REDSTONE_ORE,
                multipleOreDrops(ModBlocks.POLLUTED_REDSTONE_ORE, class_1802.field_8725, 1.0f, 5.0f));
        method_45988(ModBlocks.POLLUTED_LAPIS_ORE,
                multipleOreDrops(ModBlocks.POLLUTED_LAPIS_ORE, class_1802.field_8759, 1.0f, 5.0f));
        // Coal raises the lower bound to 2, so its base drop is 2 to 5.
        method_45988(ModBlocks.POLLUTED_COAL_ORE,
                multipleOreDrops(ModBlocks.POLLUTED_COAL_ORE, class_1802.field_8713, 2.0f, 5.0f));
        method_45988(ModBlocks.POLLUTED_COPPER_ORE, multipleOreDrops(ModBlocks.POLLUTED_COPPER_ORE, class_1802.field_33401, 1.0f, 5.0f));
        // Emerald gets the widest and highest range, 4 to 9, so its base count before any bonus is
        // at least four.
        method_45988(ModBlocks.POLLUTED_EMERALD_ORE, 
            multipleOreDrops(ModBlocks.POLLUTED_EMERALD_ORE, class_1802.field_8687, 4.0f, 9.0f));

    }

    // Silk touch drops the block itself; otherwise a fortune-boosted count of the item
    public class_52.class_53 multipleOreDrops(class_2248 drop, class_1792 item,
                                              float minDrops, float maxDrops) {
        // Fetches the enchantment registry from the superclass's registry lookup on every call,
        // because the bonus function below needs the registry entry for class_1893.field_9130
        // rather than a bare constant.
        final class_7225.class_7226<class_1887> enchantments = this.field_51845.method_46762(class_7924.field_41265);
        // The item entry first gets a count from minDrops to maxDrops, then the enchantment bonus
        // is applied on top of that count; the entry is passed through method_45977 with the block
        // and finally method_45989, which pairs it with the block itself for the silk-touch case.
        // For iron the base before the bonus is 1 to 5.
        return this.method_45989(drop, this.method_45977(drop,
                class_77.method_411(item)
                        .method_438(class_141.method_621(class_5662.method_32462(minDrops, maxDrops)))
                        .method_438(class_94.method_455(enchantments.method_46747(class_1893.field_9130)))));
    }
}

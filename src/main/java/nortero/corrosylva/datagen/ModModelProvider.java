/*
 * Generates block states and models for the mod's blocks, and item models for its items, through
 * Fabric's model provider. generateBlockStateModels picks one generator method per kind of block:
 * a single method_25641 call for most blocks, a chained builder for the log and wood, a cross form
 * for the three plants, a trapdoor form, and a shared texture pool for the plank family.
 * generateItemModels registers each item against a model template, with one template shared by
 * every item except the axe. The two methods are independent of each other's calls.
 */
package nortero.corrosylva.datagen;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class ModModelProvider extends FabricModelProvider {
    /**
     * Only forwards the output to the superclass; the class holds no state.
     */
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    /**
     * A block missing from this method gets no generated state or model from this provider, so a
     * new block needs a line here matching its kind.
     */
    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // The single-argument call is used wherever the block needs nothing beyond itself to build
        // its state and model; the barrels, ores, sands and concretes all share it.
        blockStateModelGenerator.method_25641(ModBlocks.CODE_LOCK);
        blockStateModelGenerator.method_25641(ModBlocks.ALARM_RELAY);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_DIRT);

        blockStateModelGenerator.method_25641(ModBlocks.STEEL_CONCRETE_BRICK);
        blockStateModelGenerator.method_25641(ModBlocks.TOXIC_BARREL);
        blockStateModelGenerator.method_25641(ModBlocks.SLIMY_BARREL);

        blockStateModelGenerator.method_25641(ModBlocks.DEEPSTONE_ALLOY_TILING);
        blockStateModelGenerator.method_25641(ModBlocks.GILDED_BASALT_TILING);

        blockStateModelGenerator.method_25641(ModBlocks.INDUSTRY_HEART);
        blockStateModelGenerator.method_25641(ModBlocks.INDUSTRY_TNT);
        // method_25676 returns a builder for CORRODED_LOG, and both chained calls run on that same
        // builder, so the log and CORRODED_WOOD take their models from the log's source and must
        // stay on this one chain.
        blockStateModelGenerator.method_25676(ModBlocks.CORRODED_LOG)
                .method_25730(ModBlocks.CORRODED_LOG)
                .method_25728(ModBlocks.CORRODED_WOOD);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_IRON_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_REDSTONE_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_DIAMOND_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_GOLD_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_LAPIS_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_COAL_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_COPPER_ORE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_EMERALD_ORE);

        blockStateModelGenerator.method_25641(ModBlocks.OLIVE_GREEN_CONCRETE);

        blockStateModelGenerator.method_25641(ModBlocks.POLISHED_DEEPSTONE_ALLOY_BLOCK);

        blockStateModelGenerator.method_25641(ModBlocks.FACTORY_DEFENDER);
        blockStateModelGenerator.method_25641(ModBlocks.CORRODED_STEEL);
        blockStateModelGenerator.method_25641(ModBlocks.TOXIC_SAND);
        blockStateModelGenerator.method_25641(ModBlocks.TOXIC_SANDSTONE);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_RED_SAND);
        blockStateModelGenerator.method_25641(ModBlocks.POLLUTED_TERRACOTTA);
        blockStateModelGenerator.method_25641(ModBlocks.BLEACHED_CORAL);

        // The three plants use method_25603 with the same class_4910.class_4913 constant; giving
        // one plant a different look would change only that second argument.
        blockStateModelGenerator.method_25603(ModBlocks.WILTED_STEM,
                class_4910.class_4913.field_22840);
        blockStateModelGenerator.method_25603(ModBlocks.TOXIC_FERN,
                class_4910.class_4913.field_22840);
        blockStateModelGenerator.method_25603(ModBlocks.SCORVETCH,
                class_4910.class_4913.field_22840);
        // Leaves use the plain single-argument form like the full blocks above, not the plant
        // form.
        blockStateModelGenerator.method_25641(ModBlocks.CORRODED_LEAVES);
        blockStateModelGenerator.method_25641(ModBlocks.INDUSTRIAL_BLUE_CONCRETE);
        blockStateModelGenerator.method_25641(ModBlocks.INDUSTRIAL_RED_CONCRETE);

        // The trapdoor goes through its own method_25671 rather than the single-argument call used
        // by most blocks.
        blockStateModelGenerator.method_25671(ModBlocks.CORRODED_TRAPDOOR);
        // The pool is created from CORRODED_PLANKS and kept in a local so each shape below can be
        // added to it; it has to exist first, since the shape calls are methods on the pool
        // itself.
        class_4910.class_4912 corrodedWoodPool = blockStateModelGenerator
                .method_25650(ModBlocks.CORRODED_PLANKS);
        // Stairs, slab, fence and fence gate each reuse the planks block the pool was built from
        // instead of naming their own source.
        corrodedWoodPool.method_25725(ModBlocks.CORRODED_STAIRS);
        corrodedWoodPool.method_25724(ModBlocks.CORRODED_SLAB);
        corrodedWoodPool.method_25721(ModBlocks.CORRODED_FENCE);
        corrodedWoodPool.method_25722(ModBlocks.CORRODED_FENCE_GATE);
    }

    /**
     * Every item is registered with a model template from class_4943; an item not listed here gets
     * no item model from this provider.
     */
    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Each of these items shares class_4943.field_22938, so the registrations differ only in
        // the item passed in.
        itemModelGenerator.method_25733(ModItems.TATTERED_JOURNAL, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.INDUSTRIAL_HEART_KNOWLEDGE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.INDUSTRIAL_HEART_FLAME, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.INDUSTRIAL_HEART_DEPTHS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.INDUSTRIAL_HEART_TEMPEST, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.INDUSTRIAL_HEART_PURITY, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.DIRECTIONAL_COMPASS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.LORE_BOOK_FIVE_HEARTS, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.RUSTED_IRON_INGOT, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.NETHER_KEY, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.DEEPSTONE_ALLOY, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.POWER_CORE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PURIFIED_WATER, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.CHARGED_REDSTONE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.TUNNELER_MANUSCRIPT, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.SANDWICH_RATION, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.MEDICINE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.NUTRIENT_GEL, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.CHARGED_GEL, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.TOXIC_LEAF, class_4943.field_22938);

        itemModelGenerator.method_25733(ModItems.PURITE, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.REFINED_AMETHYST_NUGGET, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.REFINED_GOLD_BAR, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.BLEACHED_CORAL_BRANCH, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.RESEARCH_SHARD, class_4943.field_22938);

        // The axe alone uses class_4943.field_22939 instead of the template shared by every other
        // item here.
        itemModelGenerator.method_25733(ModItems.CHARGED_ALLOY_AXE, class_4943.field_22939);

    }
}

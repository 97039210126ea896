/*
 * Generates block tag data by adding the mod's blocks, and in one custom tag a list of class_2246
 * blocks, to class_3481 tags and to the mod's own ModTags.Blocks tags. The Fabric data generator
 * builds the provider with an output and a future of registry lookups, and method_10514 overrides
 * the hook that receives the resolved lookup. Inside it, each getOrCreateTagBuilder call yields
 * the builder for one tag, and the chained add calls append entries that the superclass then
 * writes out as tag files. A block can belong to several tags, for example TOXIC_BARREL sits in
 * both class_3481.field_33715 and class_3481.field_33719. One custom tag is filled by referring to
 * another tag rather than by listing blocks.
 */
package nortero.corrosylva.datagen;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.util.ModTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2246;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

/**
 * Extends Fabric's block-typed tag provider, so add takes Block values directly, whether they are
 * ModBlocks fields or class_2246 fields.
 */
public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    /**
     * Stores nothing itself: both arguments go to the superclass, which waits on the registries
     * future and later passes its result in as wrapperLookup.
     */
    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * wrapperLookup is never read because every entry is a direct block reference. Builders for
     * different tags do not depend on each other, so their order does not matter. Requesting the
     * same tag twice reuses one builder and adds to it.
     */
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Vanilla Tags
        getOrCreateTagBuilder(class_3481.field_33713)
                .add(ModBlocks.CORRODED_LOG)
                .add(ModBlocks.CORRODED_WOOD)
                .add(ModBlocks.CORRODED_PLANKS)
                .add(ModBlocks.CORRODED_SLAB)
                .add(ModBlocks.CORRODED_STAIRS)
                .add(ModBlocks.CORRODED_FENCE)
                .add(ModBlocks.CORRODED_FENCE_GATE)
                .add(ModBlocks.CORRODED_TRAPDOOR)
                .add(ModBlocks.CORRODED_BOOKSHELF);

        // Three ground blocks. None of them is in the wooden list above or in the larger
        // class_3481.field_33715 list below.
        getOrCreateTagBuilder(class_3481.field_33716)
                .add(ModBlocks.POLLUTED_DIRT)
                .add(ModBlocks.POLLUTED_RED_SAND)
                .add(ModBlocks.TOXIC_SAND);

        // The largest list, with 39 blocks. The grouping comments only arrange the source, and
        // every entry lands in this one tag. Many of these blocks are listed again in
        // class_3481.field_33719, class_3481.field_33718 or class_3481.field_33717 below, so
        // removing a block here does not remove it from those tags.
        getOrCreateTagBuilder(class_3481.field_33715)
                // Custom Blocks
                .add(ModBlocks.RESEARCH_TERMINAL_1)
                .add(ModBlocks.RESEARCH_TERMINAL_2)
                .add(ModBlocks.RESEARCH_TERMINAL_3)
                .add(ModBlocks.RESEARCH_TERMINAL_4)
                .add(ModBlocks.RESEARCH_TERMINAL_5)
                .add(ModBlocks.CODE_LOCK)
                .add(ModBlocks.DIRECTIONAL_BEACON)
                .add(ModBlocks.RUSTED_IRON_GRATE)
                .add(ModBlocks.CORRODED_STEEL_TRAPDOOR)
                .add(ModBlocks.STEEL_CONCRETE_BRICK)

                // Decoration
                .add(ModBlocks.ALARM_RELAY)
                .add(ModBlocks.AUTO_TURRET)
                .add(ModBlocks.TOXIC_BARREL)
                .add(ModBlocks.SLIMY_BARREL)
                .add(ModBlocks.BLEACHED_CORAL)
                .add(ModBlocks.POLLUTED_TERRACOTTA)

                // Blocks
                .add(ModBlocks.DEEPSTONE_ALLOY_TILING)
                .add(ModBlocks.GILDED_BASALT_TILING)

                // Machines
                .add(ModBlocks.INDUSTRY_HEART)

                // Other
                .add(ModBlocks.POLLUTED_IRON_ORE)
                .add(ModBlocks.POLLUTED_GOLD_ORE)
                .add(ModBlocks.POLLUTED_DIAMOND_ORE)
                .add(ModBlocks.TUNNELER)
                .add(ModBlocks.POLLUTED_REDSTONE_ORE)
                .add(ModBlocks.POLLUTED_LAPIS_ORE)
                .add(ModBlocks.POLLUTED_COAL_ORE)
                .add(ModBlocks.POLLUTED_COPPER_ORE)
                .add(ModBlocks.POLLUTED_EMERALD_ORE)
                .add(ModBlocks.POLISHED_DEEPSTONE_ALLOY_BLOCK)

                // Misc
                .add(ModBlocks.INDUSTRIAL_LED_LIGHT)
                .add(ModBlocks.INDUSTRIAL_BLUE_CONCRETE)
                .add(ModBlocks.INDUSTRIAL_RED_CONCRETE)
                .add(ModBlocks.MOTION_SENSOR)
                .add(ModBlocks.INDUSTRY_TNT)
                .add(ModBlocks.OLIVE_GREEN_CONCRETE)
                .add(ModBlocks.WARNING_LIGHT_BLOCK)
                .add(ModBlocks.FACTORY_DEFENDER)
                .add(ModBlocks.BATTERY)
                .add(ModBlocks.POLLUTED_STONE);

        // All 14 blocks here are also in class_3481.field_33715. This is a separate membership, so
        // changing a block's tags may mean editing both lists.
        getOrCreateTagBuilder(class_3481.field_33719)
                // Custom Blocks
                .add(ModBlocks.TOXIC_BARREL)
                .add(ModBlocks.SLIMY_BARREL)
                .add(ModBlocks.POLLUTED_STONE)
                .add(ModBlocks.INDUSTRIAL_LED_LIGHT)
                .add(ModBlocks.INDUSTRIAL_BLUE_CONCRETE)
                .add(ModBlocks.INDUSTRIAL_RED_CONCRETE)
                .add(ModBlocks.OLIVE_GREEN_CONCRETE)
                .add(ModBlocks.FACTORY_DEFENDER)
                .add(ModBlocks.TUNNELER)
                .add(ModBlocks.AUTO_TURRET)
                .add(ModBlocks.GILDED_BASALT_TILING)
                .add(ModBlocks.CORRODED_STEEL_TRAPDOOR)
                .add(ModBlocks.ALARM_RELAY)
                .add(ModBlocks.RUSTED_IRON_GRATE);

        // Four blocks, each also in class_3481.field_33715. Through the addTag call below, they
        // also end up in NEEDS_FROSTSTONE_TOOL.
        getOrCreateTagBuilder(class_3481.field_33718)
                // Custom Blocks
                .add(ModBlocks.DEEPSTONE_ALLOY_TILING)
                .add(ModBlocks.POLISHED_DEEPSTONE_ALLOY_BLOCK)
                .add(ModBlocks.BATTERY)
                .add(ModBlocks.STEEL_CONCRETE_BRICK);

        // addTag writes a reference to class_3481.field_33718 instead of copying its four entries.
        // The custom tag therefore resolves, when tags load, to whatever that tag holds at that
        // time, including entries from other data sources, not only the blocks added above.
        getOrCreateTagBuilder(ModTags.Blocks.NEEDS_FROSTSTONE_TOOL)
                .addTag(class_3481.field_33718);

        // This and the next four tags each get exactly one corroded block. Each of those blocks is
        // also in the class_3481.field_33713 list at the top.
        getOrCreateTagBuilder(class_3481.field_17619)
                // Fences
                .add(ModBlocks.CORRODED_FENCE);

        getOrCreateTagBuilder(class_3481.field_25147)
                // Fence Gates
                .add(ModBlocks.CORRODED_FENCE_GATE);

        // This trapdoor tag is requested again further down for CORRODED_STEEL_TRAPDOOR.
        // getOrCreateTagBuilder returns the same builder, so both trapdoors go into one tag file.
        getOrCreateTagBuilder(class_3481.field_15487)
                // Trapdoors
                .add(ModBlocks.CORRODED_TRAPDOOR);

        // Holds only CORRODED_STAIRS. Like the slab entry below, it is separate from the shape
        // tags for fences and trapdoors.
        getOrCreateTagBuilder(class_3481.field_15502)
                // Stairs
                .add(ModBlocks.CORRODED_STAIRS);

        getOrCreateTagBuilder(class_3481.field_15468)
                // Slabs
                .add(ModBlocks.CORRODED_SLAB);

        // Same tag as the wooden trapdoor entry above. The existing builder is reused, so this
        // call appends CORRODED_STEEL_TRAPDOOR rather than replacing the wooden one.
        getOrCreateTagBuilder(class_3481.field_15487)
                .add(ModBlocks.CORRODED_STEEL_TRAPDOOR);

        // Two blocks. The item tag provider mirrors them with their item forms under
        // class_3489.field_23212, so a new log-type block needs entries in both providers.
        getOrCreateTagBuilder(class_3481.field_23210)
                // Wood addition
                .add(ModBlocks.CORRODED_LOG)
                .add(ModBlocks.CORRODED_WOOD);

        // Holds only CORRODED_PLANKS. Its item form is added separately to class_3489.field_15537
        // in the item tag provider.
        getOrCreateTagBuilder(class_3481.field_15471)
                // Planks addition
                .add(ModBlocks.CORRODED_PLANKS);

        // Both blocks are also in class_3481.field_33715, so each gets two memberships from this
        // method.
        getOrCreateTagBuilder(class_3481.field_33717)
                .add(ModBlocks.INDUSTRY_HEART)
                .add(ModBlocks.WARNING_LIGHT_BLOCK);

        // The only builder in this method that lists class_2246 blocks, alongside eleven ModBlocks
        // entries. The three grouping comments do not change the output, which is one flat tag.
        // Entries are single blocks rather than nested tags, so any block not named here stays
        // outside the tag.
        getOrCreateTagBuilder(ModTags.Blocks.TUNNELER_BREAKABLE)
                // Vanilla Blocks
                .add(class_2246.field_10340)
                .add(class_2246.field_10474)
                .add(class_2246.field_10508)
                .add(class_2246.field_10115)
                .add(class_2246.field_27165)
                .add(class_2246.field_27114)
                .add(class_2246.field_28888)
                .add(class_2246.field_29031)
                .add(class_2246.field_10628)
                .add(class_2246.field_10445)
                .add(class_2246.field_28896)
                .add(class_2246.field_28900)
                .add(class_2246.field_28892)
                .add(class_2246.field_10566)
                .add(class_2246.field_10219)
                .add(class_2246.field_10194)
                .add(class_2246.field_10253)
                .add(class_2246.field_28685)
                .add(class_2246.field_37576)
                .add(class_2246.field_37547)
                .add(class_2246.field_10255)
                .add(class_2246.field_10102)
                .add(class_2246.field_10534)
                .add(class_2246.field_28681)
                .add(class_2246.field_28680)
                .add(class_2246.field_10460)
                .add(class_2246.field_28049)
                .add(class_2246.field_10418)
                .add(class_2246.field_29219)
                .add(class_2246.field_10212)
                .add(class_2246.field_29027)
                .add(class_2246.field_27120)
                .add(class_2246.field_29221)
                .add(class_2246.field_10571)
                .add(class_2246.field_29026)
                .add(class_2246.field_10080)
                .add(class_2246.field_29030)
                .add(class_2246.field_10090)
                .add(class_2246.field_29028)
                .add(class_2246.field_10442)
                .add(class_2246.field_29029)
                .add(class_2246.field_10013)
                .add(class_2246.field_29220)
                // Corrosylva Blocks
                .add(ModBlocks.POLLUTED_STONE)
                .add(ModBlocks.POLLUTED_DIRT)
                .add(ModBlocks.SLIMY_BARREL)
                .add(ModBlocks.POLLUTED_IRON_ORE)
                .add(ModBlocks.POLLUTED_GOLD_ORE)
                .add(ModBlocks.POLLUTED_DIAMOND_ORE)
                .add(ModBlocks.POLLUTED_REDSTONE_ORE)
                .add(ModBlocks.POLLUTED_LAPIS_ORE)
                .add(ModBlocks.POLLUTED_COAL_ORE)
                .add(ModBlocks.POLLUTED_EMERALD_ORE)
                .add(ModBlocks.POLLUTED_COPPER_ORE)
                // More Vanilla Blocks
                .add(class_2246.field_10056)
                .add(class_2246.field_10416)
                .add(class_2246.field_10065)
                .add(class_2246.field_10552)
                .add(class_2246.field_10360)
                .add(class_2246.field_10289)
                .add(class_2246.field_10346)
                .add(class_2246.field_10093)
                .add(class_2246.field_28048)
                .add(class_2246.field_28677)
                .add(class_2246.field_28679)
                .add(class_2246.field_28678)
                .add(class_2246.field_28682)
                .add(class_2246.field_28684)
                .add(class_2246.field_28411)
                .add(class_2246.field_28685)
                .add(class_2246.field_28686)
                .add(class_2246.field_28675)
                .add(class_2246.field_28676)
                .add(class_2246.field_33508)
                .add(class_2246.field_33509)
                .add(class_2246.field_33510)
                .add(class_2246.field_10277)
                .add(class_2246.field_29224)
                .add(class_2246.field_10492)
                .add(class_2246.field_37556)
                .add(class_2246.field_37557);
    }
}

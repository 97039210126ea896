// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2246 {
    public static final class_2248 field_10124 = reg("air", new class_2248(s().method_9634().method_26250()));
    public static final class_2248 field_10340 = reg("stone", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10474 = reg("granite", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10289 = reg("polished_granite", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10508 = reg("diorite", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10346 = reg("polished_diorite", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10115 = reg("andesite", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10093 = reg("polished_andesite", new class_2248(s().method_9629(1.5F, 6F)));
    /**
     * Grass and leaves use the plain block type here, not Minecraft's grass and leaves classes
     * that spread and decay.
     */
    public static final class_2248 field_10219 = reg("grass_block", new class_2248(s().method_9632(0.6F).method_9640()));
    public static final class_2248 field_10566 = reg("dirt", new class_2248(s().method_9632(0.5F)));
    public static final class_2248 field_10253 = reg("coarse_dirt", new class_2248(s().method_9632(0.5F)));
    public static final class_2248 field_10445 = reg("cobblestone", new class_2248(s().method_9629(2F, 6F)));
    public static final class_2248 field_10161 = reg("oak_planks", new class_2248(s().method_9629(2F, 3F)));
    public static final class_2248 field_9987 = reg("bedrock", new class_2248(s().method_9629(-1F, 3600000F)));
    /**
     * Water is a plain block without collision here, not a fluid block backed by a flowing fluid
     * as in Minecraft.
     */
    public static final class_2248 field_10382 = reg("water", new class_2248(s().method_9634().method_51177().method_9632(100)));
    public static final class_2248 field_10102 = reg("sand", new Falling(s().method_9632(0.5F)));
    public static final class_2248 field_10534 = reg("red_sand", new Falling(s().method_9632(0.5F)));
    public static final class_2248 field_10255 = reg("gravel", new Falling(s().method_9632(0.6F)));
    /**
     * Ores use the plain block type here, not the ore classes Minecraft gives them, which drop
     * experience or, for redstone ore, light up.
     */
    public static final class_2248 field_10571 = reg("gold_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_10212 = reg("iron_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_10418 = reg("coal_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_10431 = reg("oak_log", new class_2248(s().method_9632(2F)));
    public static final class_2248 field_10126 = reg("oak_wood", new class_2248(s().method_9632(2F)));
    public static final class_2248 field_10503 = reg("oak_leaves", new class_2248(s().method_9632(0.2F).method_22488().method_9640()));
    public static final class_2248 field_10090 = reg("lapis_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_9979 = reg("sandstone", new class_2248(s().method_9632(0.8F)));
    public static final class_2248 field_10479 = reg("short_grass", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_10112 = reg("fern", new Plant(s().method_9634().method_9618()));
    /**
     * Tall grass, large fern, kelp and the dripleaves share one simple plant type here; in
     * Minecraft tall grass and large fern are two blocks high and kelp grows in water.
     */
    public static final class_2248 field_10214 = reg("tall_grass", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_10313 = reg("large_fern", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_9993 = reg("kelp", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_10504 = reg("bookshelf", new class_2248(s().method_9632(1.5F)));
    public static final class_2248 field_10540 = reg("obsidian", new class_2248(s().method_9629(50F, 1200F)));
    public static final class_2248 field_10036 = reg("fire", new Fire(s().method_9634().method_9618()));
    public static final class_2248 field_22089 = reg("soul_fire", new Fire(s().method_9634().method_9618()));
    public static final class_2248 field_10442 = reg("diamond_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_10080 = reg("redstone_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_10362 = reg("farmland", new class_2248(s().method_9632(0.6F)));
    public static final class_2248 field_10460 = reg("clay", new class_2248(s().method_9632(0.6F)));
    public static final class_2248 field_10515 = reg("netherrack", new class_2248(s().method_9632(0.4F)));
    public static final class_2248 field_10316 = reg("nether_portal", new class_2248(s().method_9634().method_9632(-1)));
    public static final class_2248 field_10013 = reg("emerald_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_10415 = reg("terracotta", new class_2248(s().method_9629(1.25F, 4.2F)));
    public static final class_2248 field_10056 = reg("stone_bricks", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10065 = reg("mossy_stone_bricks", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10416 = reg("cracked_stone_bricks", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10552 = reg("chiseled_stone_bricks", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10360 = reg("smooth_stone", new class_2248(s().method_9629(2F, 6F)));
    public static final class_2248 field_10194 = reg("dirt_path", new class_2248(s().method_9632(0.65F)));
    /**
     * Redstone wire is the plain block type here, not Minecraft's wire block that carries and
     * spreads power.
     */
    public static final class_2248 field_10091 = reg("redstone_wire", new class_2248(s().method_9634().method_9618()));
    public static final class_2248 field_10002 = reg("redstone_block", new Power(s().method_9629(5F, 6F)));
    public static final class_2248 field_10495 = reg("flower_pot", new class_2362(field_10124, s().method_9618().method_22488()));
    public static final class_2248 field_22120 = reg("crimson_nylium", new class_2248(s().method_9632(0.4F)));
    public static final class_2248 field_10541 = reg("nether_wart_block", new class_2248(s().method_9632(1F)));
    public static final class_2248 field_27114 = reg("calcite", new class_2248(s().method_9632(0.75F)));
    public static final class_2248 field_27165 = reg("tuff", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_27120 = reg("copper_ore", new class_2248(s().method_9629(3F, 3F)));
    public static final class_2248 field_28888 = reg("deepslate", new class_2248(s().method_9629(3F, 6F)));
    public static final class_2248 field_28892 = reg("cobbled_deepslate", new class_2248(s().method_9629(3.5F, 6F)));
    public static final class_2248 field_28896 = reg("polished_deepslate", new class_2248(s().method_9629(3.5F, 6F)));
    public static final class_2248 field_28048 = reg("pointed_dripstone", new class_2248(s().method_9629(1.5F, 3F)));
    public static final class_2248 field_28049 = reg("dripstone_block", new class_2248(s().method_9629(1.5F, 1F)));
    public static final class_2248 field_28680 = reg("moss_carpet", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28681 = reg("moss_block", new class_2248(s().method_9632(0.1F)));
    public static final class_2248 field_28682 = reg("big_dripleaf", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28684 = reg("small_dripleaf", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28685 = reg("rooted_dirt", new class_2248(s().method_9632(0.5F)));
    public static final class_2248 field_28686 = reg("hanging_roots", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_29026 = reg("deepslate_gold_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29027 = reg("deepslate_iron_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29028 = reg("deepslate_lapis_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29029 = reg("deepslate_diamond_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29030 = reg("deepslate_redstone_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29219 = reg("deepslate_coal_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29220 = reg("deepslate_emerald_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_29221 = reg("deepslate_copper_ore", new class_2248(s().method_9629(4.5F, 3F)));
    public static final class_2248 field_33508 = reg("raw_iron_block", new class_2248(s().method_9629(5F, 6F)));
    public static final class_2248 field_33509 = reg("raw_copper_block", new class_2248(s().method_9629(5F, 6F)));
    public static final class_2248 field_33510 = reg("raw_gold_block", new class_2248(s().method_9629(5F, 6F)));
    public static final class_2248 field_37547 = reg("muddy_mangrove_roots", new class_2248(s().method_9632(0.7F)));
    public static final class_2248 field_37556 = reg("packed_mud", new class_2248(s().method_9629(1F, 3F)));
    public static final class_2248 field_37557 = reg("mud_bricks", new class_2248(s().method_9629(1.5F, 3F)));
    public static final class_2248 field_37576 = reg("mud", new class_2248(s().method_9632(0.5F)));
    /**
     * These blocks take their field names as ids, so the ids differ from any in Minecraft.
     */
    public static final class_2248 field_10277 = reg("field_10277", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10492 = reg("field_10492", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_10628 = reg("field_10628", new class_2248(s().method_9629(1.5F, 6F)));
    public static final class_2248 field_28411 = reg("field_28411", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28675 = reg("field_28675", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28676 = reg("field_28676", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28677 = reg("field_28677", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28678 = reg("field_28678", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28679 = reg("field_28679", new Plant(s().method_9634().method_9618()));
    public static final class_2248 field_28900 = reg("field_28900", new class_2248(s().method_9629(3.5F, 6F)));
    public static final class_2248 field_29031 = reg("field_29031", new class_2248(s().method_9629(3F, 6F)));
    public static final class_2248 field_29224 = reg("field_29224", new class_2248(s().method_9629(3F, 6F)));

    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }

    private static class_2248 reg(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }

    private static final class Plant extends class_2261 {
        Plant(class_4970.class_2251 settings) { super(settings); }
        @Override protected MapCodec<Plant> method_53969() { return method_54094(Plant::new); }
    }

    private static final class Falling extends class_2346 {
        Falling(class_4970.class_2251 settings) { super(settings); }
        @Override protected MapCodec<Falling> method_53969() { return method_54094(Falling::new); }
    }

    // Fire sets alight for 8 seconds whatever stands in it.
    private static final class Fire extends class_2248 {
        Fire(class_4970.class_2251 settings) { super(settings); }
        /**
         * No damage is dealt here and fire-immune entities are not spared, while Minecraft's fire
         * also hurts entities standing in it and skips fire-immune ones.
         */
        @Override protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { if (!entity.method_5809()) entity.method_20803(160); }
    }

    private static final class Power extends class_2248 {
        Power(class_4970.class_2251 settings) { super(settings); }
        @Override protected boolean method_9506(class_2680 state) { return true; }
        @Override protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
    }
}

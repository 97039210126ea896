// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public class class_1802 {
    static {
        class_2246.field_10124.getClass();
    }

    public static final class_1792 field_8162 = r("air"), field_8045 = r("minecart", 1, 0),
            field_8047 = r("jungle_pressure_plate"), field_8048 = r("spruce_button"),
            field_8050 = r("magenta_shulker_box", 1, 0), field_8051 = r("dead_bubble_coral"),
            field_8054 = r("gunpowder"), field_8055 = r("lapis_block"), field_8058 = r("diamond_chestplate", 1, 528),
            field_8063 = r("furnace_minecart", 1, 0), field_8067 = r("soul_sand"),
            field_8069 = r("tnt_minecart", 1, 0), field_8070 = r("ghast_tear"), field_8071 = r("golden_carrot"),
            field_8074 = r("flower_pot"), field_8075 = r("field_8075"), field_8091 = r("wooden_sword", 1, 59),
            field_8102 = r("bow", 1, 384), field_8103 = r("milk_bucket", 1, 0), field_8105 = r("sticky_piston"),
            field_8106 = r("chest"), field_8107 = r("arrow"), field_8110 = r("gravel"),
            field_8113 = r("spruce_planks"), field_8115 = r("blue_carpet"), field_8116 = r("cocoa_beans"),
            field_8118 = r("oak_planks"), field_8120 = r("green_concrete"), field_8121 = r("ladder"),
            field_8125 = r("jungle_log"), field_8126 = r("blue_stained_glass"), field_8127 = r("pink_concrete"),
            field_8129 = r("rail"), field_8133 = r("light_gray_terracotta"), field_8135 = r("magma_cream"),
            field_8137 = r("nether_star"), field_8141 = r("glass_pane"), field_8143 = r("item_frame"),
            field_8145 = r("flint"), field_8150 = r("lingering_potion", 1, 0), field_8153 = r("feather"),
            field_8155 = r("quartz"), field_8156 = r("white_terracotta"), field_8158 = r("seagrass"),
            field_8161 = r("turtle_scute"), field_8170 = r("birch_log"), field_8173 = r("acacia_pressure_plate"),
            field_8174 = r("birch_button"), field_8176 = r("cooked_beef"), field_8179 = r("carrot"),
            field_8181 = r("black_terracotta"), field_8183 = r("blaze_powder"), field_8186 = r("beetroot"),
            field_8187 = r("lava_bucket", 1, 0), field_8191 = r("birch_planks"), field_8197 = r("red_concrete"),
            field_8208 = r("mushroom_stew", 1, 0), field_8211 = r("detector_rail"),
            field_8220 = r("command_block_minecart", 1, 0), field_8229 = r("bread"), field_8230 = r("redstone_lamp"),
            field_8233 = r("chorus_fruit"), field_8239 = r("hopper"), field_8245 = r("field_8245"),
            field_8247 = r("trapped_chest"), field_8249 = r("piston"), field_8255 = r("shield", 1, 336),
            field_8256 = r("tall_grass"), field_8260 = r("terracotta"), field_8261 = r("cooked_porkchop"),
            field_8268 = r("black_shulker_box", 1, 0), field_8269 = r("dead_horn_coral_fan"),
            field_8270 = r("grass_block"), field_8271 = r("yellow_shulker_box", 1, 0),
            field_8272 = r("dead_horn_coral"), field_8276 = r("string"), field_8279 = r("apple"),
            field_8280 = r("glass"), field_8281 = r("obsidian"), field_8287 = r("experience_bottle"),
            field_8288 = r("totem_of_undying", 1, 0), field_8305 = r("sea_lantern"), field_8317 = r("wheat_seeds"),
            field_8324 = r("bone_meal"), field_8328 = r("netherrack"), field_8333 = r("gray_concrete"),
            field_8341 = r("white_concrete"), field_8343 = r("cracked_stone_bricks"),
            field_8350 = r("blue_shulker_box", 1, 0), field_8351 = r("dead_tube_coral_fan"),
            field_8354 = r("magma_block"), field_8357 = r("dispenser"), field_8364 = r("light_blue_concrete"),
            field_8366 = r("tripwire_hook"), field_8367 = r("enchanted_golden_apple"),
            field_8371 = r("iron_sword", 1, 250), field_8373 = r("cooked_cod"),
            field_8377 = r("diamond_pickaxe", 1, 1561), field_8378 = r("fishing_rod", 1, 64),
            field_8380 = r("orange_shulker_box", 1, 0), field_8381 = r("dead_brain_coral"),
            field_8387 = r("stone_pickaxe", 1, 131), field_8388 = r("chest_minecart", 1, 0),
            field_8391 = r("oak_pressure_plate"), field_8399 = r("crossbow", 1, 465),
            field_8403 = r("iron_pickaxe", 1, 250), field_8404 = r("dark_oak_planks"),
            field_8406 = r("wooden_axe", 1, 59), field_8407 = r("paper"), field_8410 = r("black_stained_glass"),
            field_8411 = r("purple_concrete"), field_8423 = r("cookie"), field_8428 = r("bowl"),
            field_8436 = r("splash_potion", 1, 0), field_8449 = r("ender_eye"),
            field_8451 = r("light_gray_shulker_box", 1, 0), field_8461 = r("green_shulker_box", 1, 0),
            field_8462 = r("dead_bubble_coral_fan"), field_8463 = r("golden_apple"),
            field_8465 = r("crafting_table"), field_8466 = r("ender_chest"), field_8469 = r("glass_bottle"),
            field_8471 = r("fern"), field_8477 = r("diamond"), field_8482 = r("red_carpet"),
            field_8483 = r("white_stained_glass"), field_8491 = r("dandelion"), field_8494 = r("gold_block"),
            field_8497 = r("melon_slice"), field_8508 = r("magenta_concrete"), field_8509 = r("cooked_salmon"),
            field_8511 = r("rotten_flesh"), field_8512 = r("baked_potato"), field_8515 = r("beetroot_soup", 1, 0),
            field_8520 = r("pink_shulker_box", 1, 0), field_8525 = r("chiseled_stone_bricks"),
            field_8528 = r("stone_sword", 1, 131), field_8529 = r("book"), field_8530 = r("redstone_torch"),
            field_8531 = r("dark_oak_button"), field_8536 = r("bookshelf"), field_8537 = r("observer"),
            field_8543 = r("snowball", 16, 0), field_8545 = r("shulker_box", 1, 0),
            field_8547 = r("trident", 1, 250), field_8548 = r("lime_shulker_box", 1, 0),
            field_8549 = r("dead_tube_coral"), field_8551 = r("dried_kelp"), field_8556 = r("diamond_axe", 1, 1561),
            field_8557 = r("clock"), field_8561 = r("large_fern"), field_8565 = r("jukebox"),
            field_8566 = r("daylight_detector"), field_8567 = r("potato"), field_8574 = r("potion", 1, 0),
            field_8583 = r("oak_log"), field_8584 = r("brown_shulker_box", 1, 0),
            field_8585 = r("dead_brain_coral_fan"), field_8592 = r("heavy_weighted_pressure_plate"),
            field_8594 = r("iron_door"), field_8600 = r("stick"), field_8602 = r("short_grass"),
            field_8603 = r("diamond_block"), field_8605 = r("acacia_button"), field_8606 = r("bone"),
            field_8611 = r("black_carpet"), field_8614 = r("phantom_membrane"), field_8619 = r("repeater"),
            field_8620 = r("iron_ingot"), field_8621 = r("brick"), field_8626 = r("tnt"),
            field_8627 = r("gray_shulker_box", 1, 0), field_8634 = r("ender_pearl", 16, 0),
            field_8635 = r("poisonous_potato"), field_8636 = r("red_stained_glass"), field_8637 = r("cyan_concrete"),
            field_8638 = r("cauldron"), field_8643 = r("note_block"), field_8647 = r("wooden_pickaxe", 1, 59),
            field_8648 = r("bamboo"), field_8651 = r("acacia_planks"), field_8652 = r("dark_oak_log"),
            field_8655 = r("activator_rail"), field_8662 = r("prismarine_shard"), field_8665 = r("charcoal"),
            field_8667 = r("stone_pressure_plate"), field_8676 = r("red_shulker_box", 1, 0),
            field_8677 = r("dead_fire_coral_fan"), field_8680 = r("spider_eye"), field_8684 = r("spruce_log"),
            field_8686 = r("yellow_concrete"), field_8687 = r("emerald"), field_8689 = r("dead_bush"),
            field_8691 = r("oak_door"), field_8694 = r("armor_stand", 16, 0), field_8695 = r("gold_ingot"),
            field_8696 = r("clay_ball"), field_8699 = r("iron_shovel", 1, 250), field_8704 = r("black_concrete"),
            field_8707 = r("spruce_pressure_plate"), field_8711 = r("field_8711"), field_8713 = r("coal"),
            field_8721 = r("light_weighted_pressure_plate"), field_8722 = r("white_shulker_box", 1, 0),
            field_8725 = r("redstone"), field_8732 = r("furnace"), field_8733 = r("emerald_block"),
            field_8735 = r("light_gray_concrete"), field_8737 = r("blue_concrete"), field_8740 = r("brewing_stand"),
            field_8743 = r("iron_helmet", 1, 165), field_8745 = r("leather"), field_8759 = r("lapis_lazuli"),
            field_8762 = r("brown_concrete"), field_8771 = r("orange_concrete"), field_8772 = r("loom"),
            field_8773 = r("iron_block"), field_8777 = r("slime_ball"), field_8779 = r("birch_pressure_plate"),
            field_8780 = r("oak_button"), field_8781 = r("stone_button"), field_8782 = r("anvil"),
            field_8790 = r("nether_wart"), field_8791 = r("wither_skeleton_skull"), field_8793 = r("redstone_block"),
            field_8794 = r("ink_sac"), field_8802 = r("diamond_sword", 1, 1561), field_8803 = r("egg", 16, 0),
            field_8810 = r("torch"), field_8814 = lighter("fire_charge", 0), field_8815 = r("shulker_shell"),
            field_8816 = r("purple_shulker_box", 1, 0), field_8820 = r("acacia_log"),
            field_8829 = r("light_blue_shulker_box", 1, 0), field_8830 = r("dead_fire_coral"),
            field_8831 = r("dirt"), field_8833 = r("elytra", 1, 432), field_8836 = r("hopper_minecart", 1, 0),
            field_8839 = r("lime_concrete"), field_8842 = r("jungle_planks"), field_8848 = r("powered_rail"),
            field_8850 = r("white_carpet"), field_8857 = r("comparator"), field_8858 = r("sand"),
            field_8861 = r("wheat"), field_8865 = r("lever"), field_8868 = r("shears", 1, 238),
            field_8878 = r("dropper"), field_8880 = r("poppy"), field_8882 = r("field_8882"),
            field_8884 = lighter("flint_and_steel", 64), field_8886 = r("dark_oak_pressure_plate"),
            field_8887 = r("jungle_button"), field_8892 = r("painting"), field_8894 = r("blaze_rod"),
            field_16305 = r("stonecutter"), field_16306 = r("blast_furnace"), field_16307 = r("barrel"),
            field_16308 = r("smithing_table"), field_16309 = r("smoker"), field_16310 = r("fletching_table"),
            field_16311 = r("grindstone"), field_16312 = r("lectern"), field_16313 = r("cartography_table"),
            field_16315 = r("bell"), field_16539 = r("lantern"), field_16998 = r("sweet_berries"),
            field_17346 = r("campfire"), field_17498 = r("sea_pickle"), field_17499 = r("blue_orchid"),
            field_17500 = r("allium"), field_17501 = r("azure_bluet"), field_17502 = r("red_tulip"),
            field_17503 = r("oak_leaves"), field_17504 = r("spruce_leaves"), field_17505 = r("birch_leaves"),
            field_17506 = r("jungle_leaves"), field_17507 = r("acacia_leaves"), field_17508 = r("dark_oak_leaves"),
            field_17510 = r("white_tulip"), field_17511 = r("pink_tulip"), field_17512 = r("oxeye_daisy"),
            field_17513 = r("cornflower"), field_17514 = r("lily_of_the_valley"), field_17516 = r("brown_mushroom"),
            field_17517 = r("red_mushroom"), field_17518 = r("pumpkin"), field_17520 = r("cactus"),
            field_17522 = r("melon"), field_17523 = r("vine"), field_17524 = r("lily_pad"),
            field_17525 = r("sunflower"), field_17526 = r("lilac"), field_17527 = r("rose_bush"),
            field_17529 = r("peony"), field_17530 = r("composter"), field_17531 = r("sugar_cane"),
            field_17532 = r("kelp"), field_17534 = r("cake", 1, 0), field_17535 = r("oak_sapling"),
            field_17536 = r("spruce_sapling"), field_17537 = r("birch_sapling"), field_17538 = r("jungle_sapling"),
            field_17539 = r("acacia_sapling"), field_17540 = r("dark_oak_sapling"), field_19044 = r("white_wool"),
            field_19045 = r("orange_wool"), field_19046 = r("magenta_wool"), field_19047 = r("light_blue_wool"),
            field_19048 = r("yellow_wool"), field_19049 = r("lime_wool"), field_19050 = r("pink_wool"),
            field_19051 = r("gray_wool"), field_19052 = r("light_gray_wool"), field_19053 = r("cyan_wool"),
            field_19054 = r("purple_wool"), field_19055 = r("blue_wool"), field_19056 = r("brown_wool"),
            field_19057 = r("green_wool"), field_19058 = r("red_wool"), field_19059 = r("black_wool"),
            field_20390 = r("bricks"), field_20391 = r("stone"), field_20394 = r("granite"),
            field_20395 = r("stone_bricks"), field_20396 = r("mossy_stone_bricks"),
            field_20397 = r("polished_granite"), field_20398 = r("nether_bricks"), field_20399 = r("end_stone"),
            field_20400 = r("end_stone_bricks"), field_20401 = r("diorite"), field_20403 = r("polished_diorite"),
            field_20404 = r("prismarine"), field_20405 = r("prismarine_bricks"), field_20406 = r("dark_prismarine"),
            field_20407 = r("andesite"), field_20410 = r("red_nether_bricks"), field_20411 = r("polished_andesite"),
            field_20412 = r("cobblestone"), field_20414 = r("honeycomb"), field_20416 = r("beehive"),
            field_20417 = r("honey_bottle", 16, 0), field_21981 = r("crimson_stem"), field_21982 = r("warped_stem"),
            field_21987 = r("crimson_fungus"), field_21988 = r("warped_fungus"),
            field_21993 = r("crimson_pressure_plate"), field_21994 = r("warped_pressure_plate"),
            field_22000 = r("basalt"), field_22001 = r("soul_torch"), field_22004 = r("crimson_button"),
            field_22005 = r("warped_button"), field_22016 = r("soul_lantern"), field_22018 = r("netherite_block"),
            field_22020 = r("netherite_ingot"), field_22021 = r("netherite_scrap"),
            field_22022 = r("netherite_sword", 1, 2031), field_22024 = r("netherite_pickaxe", 1, 2031),
            field_22030 = r("netherite_boots", 1, 481), field_22031 = r("crimson_planks"),
            field_22032 = r("warped_planks"), field_22420 = r("target"), field_22421 = r("crying_obsidian"),
            field_23834 = r("polished_blackstone_button"), field_23842 = r("soul_campfire"),
            field_23984 = r("music_disc_pigstep", 1, 0), field_27020 = r("calcite"), field_27021 = r("tuff"),
            field_27022 = r("copper_ingot"), field_27024 = r("candle"), field_27025 = r("white_candle"),
            field_27039 = r("waxed_copper_block"), field_27051 = r("lightning_rod"), field_27058 = r("blue_candle"),
            field_27061 = r("red_candle"), field_27062 = r("black_candle"), field_27063 = r("amethyst_shard"),
            field_27071 = r("copper_block"), field_27072 = r("exposed_copper"), field_27073 = r("weathered_copper"),
            field_27074 = r("oxidized_copper"), field_28043 = r("dripstone_block"), field_28101 = r("sculk_sensor"),
            field_28410 = r("glow_ink_sac"), field_28652 = r("spore_blossom"), field_28656 = r("hanging_roots"),
            field_28657 = r("big_dripleaf"), field_28658 = r("small_dripleaf"), field_28659 = r("glow_berries"),
            field_28860 = r("deepslate_tiles"), field_28866 = r("deepslate"), field_28871 = r("polished_deepslate"),
            field_29025 = r("cobbled_deepslate"), field_33400 = r("raw_iron"), field_33401 = r("raw_copper"),
            field_33402 = r("raw_gold"), field_37507 = r("mangrove_planks"), field_37511 = r("mangrove_leaves"),
            field_37512 = r("mangrove_log"), field_37527 = r("mangrove_pressure_plate"),
            field_37530 = r("mangrove_button"), field_37538 = r("sculk_shrieker"), field_40213 = r("bamboo_planks"),
            field_40221 = r("bamboo_pressure_plate"), field_40223 = r("bamboo_button"),
            field_41066 = r("bamboo_block"), field_42687 = r("cherry_planks"), field_42688 = r("cherry_sapling"),
            field_42692 = r("cherry_log"), field_42694 = r("cherry_leaves"), field_42701 = r("cherry_button"),
            field_42704 = r("cherry_pressure_plate"), field_42711 = r("field_42711"),
            field_43194 = r("calibrated_sculk_sensor");

    // Flint and steel / fire charge (FlintAndSteelItem, FireChargeItem): fire on the clicked side where that spot is air.
    private static class_1792 lighter(String name, int maxDamage) {
        class_1792.class_1793 settings = new class_1792.class_1793().method_7889(maxDamage > 0 ? 1 : 64);
        if (maxDamage > 0) settings.method_7895(maxDamage);
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), new class_1792(settings) {
            @Override
            public class_1269 method_7884(class_1838 context) {
                class_1937 world = context.method_8045();
                class_2338 pos = context.method_8037().method_10093(context.method_8038());
                // The game tests whether fire can stand here and lights campfires and candles in
                // place instead; this only accepts an air spot and otherwise does nothing.
                if (!world.method_8320(pos).method_26215()) return class_1269.field_5811;
                // Always plain fire; the game picks soul fire on soul sand or soul soil.
                world.method_8501(pos, class_2246.field_10036.method_9564());
                // Pitch is fixed at 1.0, where the game randomises it for both items.
                world.method_8396(null, pos, class_3414.method_47908(class_2960.method_60656(maxDamage > 0 ? "item.flintandsteel.use" : "item.firecharge.use")), class_3419.field_15245, 1.0F, 1.0F);
                if (maxDamage > 0) context.method_8041().method_7970(1, context.method_8036(), context.method_8036().method_32326(context.method_8041()));
                else context.method_8041().method_7934(1);
                return class_1269.field_5812;
            }
        });
    }

    private static class_1792 r(String name) {
        return r(name, 64, 0);
    }

    // Block ids become block items of the registered block, like vanilla's Items.register(Block).
    private static class_1792 r(String name, int maxCount, int maxDamage) {
        // Apart from the two lighters, tools, armour, food, buckets, potions, bows and minecarts
        // are built here like any other item, from only a stack size and durability, with none of
        // the game's item subclasses.
        class_2960 id = class_2960.method_60656(name);
        class_1792.class_1793 settings = new class_1792.class_1793().method_7889(maxCount);
        if (maxDamage > 0) settings.method_7895(maxDamage);
        // The game also ties items to blocks of other ids, such as seeds to wheat, carrot to
        // carrots, redstone to redstone_wire and string to tripwire; this same-id match cannot
        // make those links.
        class_1792 item = !name.equals("air") && class_7923.field_41175.method_10250(id)
                ? new class_1747(class_7923.field_41175.method_10223(id), settings) : new class_1792(settings);
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }
}

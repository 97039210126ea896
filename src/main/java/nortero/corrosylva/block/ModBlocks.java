/*
 * Builds and registers blocks as public static final fields, so registration happens while the
 * class initializes, in the order the fields appear. Each field passes a name and a newly
 * configured block object to registerBlock, which also registers a wrapping item under the same
 * identifier, or to registerBlockWithoutBlockItem for the three potted variants. registerModBlocks
 * is the entry point: calling it forces class initialization, and then, once all fields exist, it
 * adds one block to an item group and links three plants to their potted forms through the
 * FlowerPotBlockAccessor map. Fields that read other fields depend on that declaration order.
 */
package nortero.corrosylva.block;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.block.custom.AlarmRelayBlock;
import nortero.corrosylva.block.custom.AmberDustBlock;
import nortero.corrosylva.block.custom.AuravineBlock;
import nortero.corrosylva.block.custom.AutoTurretBlock;
import nortero.corrosylva.block.custom.BatteryBlock;
import nortero.corrosylva.block.custom.CodeLockBlock;
import nortero.corrosylva.block.custom.DirectionalBeaconBlock;
import nortero.corrosylva.block.custom.FactoryDefenderBlock;
import nortero.corrosylva.block.custom.GenericPollutionBlock;
import nortero.corrosylva.block.custom.GenericPollutionPillarBlock;
import nortero.corrosylva.block.custom.IndustrialLEDBlock;
import nortero.corrosylva.block.custom.IndustryHeartBlock;
import nortero.corrosylva.block.custom.IndustryTNTBlock;
import nortero.corrosylva.block.custom.MaxGenericPollutionBlock;
import nortero.corrosylva.block.custom.MotionSensorBlock;
import nortero.corrosylva.block.custom.PollutedDirtBlock;
import nortero.corrosylva.block.custom.PollutedRedSandBlock;
import nortero.corrosylva.block.custom.PollutedStoneBlock;
import nortero.corrosylva.block.custom.ResearchTerminalBlock;
import nortero.corrosylva.block.custom.ScorvetchBlock;
import nortero.corrosylva.block.custom.SlimyCrateBlock;
import nortero.corrosylva.block.custom.ToxicFernBlock;
import nortero.corrosylva.block.custom.ToxicSandBlock;
import nortero.corrosylva.block.custom.TunnelerBlock;
import nortero.corrosylva.block.custom.WarningLightBlock;
import nortero.corrosylva.block.custom.WiltedStemBlock;
import nortero.corrosylva.mixin.FlowerPotBlockAccessor;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2362;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8177;

/**
 * Holds no instance state; each constant is the value returned by the registry call, so other code
 * can use these fields as the registered objects. Java initializes static fields from top to
 * bottom, and a field read before its own initializer has run is still null.
 */
public class ModBlocks {

    /**
     * First registration in the class, so it is the first id added when initialization runs. The
     * per-state function given to method_9631 reads AutoTurretBlock.POWERED from the state: a
     * powered state yields 8 and an unpowered one 0. The four lambdas before it ignore their
     * state, world and position arguments and return false for every input; RUSTED_IRON_GRATE
     * repeats the same four.
     */
    public static final class_2248 AUTO_TURRET = registerBlock("auto_turret", new AutoTurretBlock(
            class_4970.class_2251.method_9637().method_9629(5.0f, 6.0f).method_29292()
            .method_22488().method_9626(class_2498.field_11533).method_26235((state, world, pos, type) -> false)
                    .method_26236((state, world, pos) -> false).method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false)
                    .method_9631(state -> state.method_11654(AutoTurretBlock.POWERED) ? 8 : 0)
    ));

    /**
     * The five research terminals share identical settings, including the constant 10 from
     * method_9631 for every state. They differ only in the number 1 to 5 and the hint text passed
     * to ResearchTerminalBlock. Registry name, number and hint must be kept matched by hand when a
     * terminal is added or renumbered, because nothing here checks them against each other.
     */
    public static final class_2248 RESEARCH_TERMINAL_1 = registerBlock("research_terminal_1", new ResearchTerminalBlock(
            class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9631(state -> 10), 1,
            "Look near the pile of polluted emerald ore"));

    public static final class_2248 RESEARCH_TERMINAL_2 = registerBlock("research_terminal_2", new ResearchTerminalBlock(
            class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9631(state -> 10), 2,
            "Dig through a pile of polluted terracotta"));

    public static final class_2248 RESEARCH_TERMINAL_3 = registerBlock("research_terminal_3", new ResearchTerminalBlock(
            class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9631(state -> 10), 3,
            "Search the barrels on the shelves to find the third book"));

    public static final class_2248 RESEARCH_TERMINAL_4 = registerBlock("research_terminal_4", new ResearchTerminalBlock(
            class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9631(state -> 10), 4,
            "The fourth book is hidden at the top of a large bookshelf"));

    public static final class_2248 RESEARCH_TERMINAL_5 = registerBlock("research_terminal_5", new ResearchTerminalBlock(
            class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9631(state -> 10), 5,
            "Through a wall of polluted stone, you can find the final book"));

    /**
     * Uses the two-float form of method_9629 with 50.0f and 1200.0f, while most blocks here pair
     * their first value with 3600000.0f; FACTORY_DEFENDER shares the 50.0f first value.
     */
    public static final class_2248 CODE_LOCK = registerBlock("code_lock", new CodeLockBlock(
            class_4970.class_2251.method_9637().method_9629(50.0f, 1200.0f).method_29292()
    ));

    /**
     * A plain class_2248 with no custom subclass, so its behaviour comes only from the settings
     * chain; the tiling, concrete and barrier blocks follow the same pattern. It is also the one
     * block that registerModBlocks adds to an item group.
     */
    public static final class_2248 STEEL_CONCRETE_BRICK = registerBlock("steel_concrete_brick", new class_2248(
            class_4970.class_2251.method_9637().method_9629(10.0f, 3600000.0f).method_29292()
            .method_9626(class_2498.field_29034)
    ));

    public static final class_2248 CORRODED_STEEL = registerBlock("corroded_steel", new class_2248(
            class_4970.class_2251.method_9637().method_9629(8.8f, 3600000.0f).method_29292()
            .method_9626(class_2498.field_11533)
    ));

    /**
     * Passes class_8177.field_42819 as the first constructor argument, whereas CORRODED_TRAPDOOR
     * passes class_8177.field_42826. The two trapdoors also differ in strength call (method_9632
     * with 8.8f here, method_9629 with 3.8F and 3600000.0F there) and in sound.
     */
    public static final class_2248 CORRODED_STEEL_TRAPDOOR = registerBlock("corroded_steel_trapdoor", new class_2533(
            class_8177.field_42819,
            class_4970.class_2251.method_9637().method_9632(8.8f).method_29292().method_9626(class_2498.field_11533).method_22488()
    ));

    /**
     * The function returns 5 for a state whose AlarmRelayBlock.POWERED is true and 0 otherwise.
     * The same conditional pattern appears with 8, 10, 15 and 9 for the turret, industry heart,
     * LED light and warning light, each reading a property declared on its own block class.
     */
    public static final class_2248 ALARM_RELAY = registerBlock("alarm_relay", new AlarmRelayBlock(
            class_4970.class_2251.method_9637().method_9632(3.0f).method_29292().method_9626(class_2498.field_11533)
            .method_9631(state -> state.method_11654(AlarmRelayBlock.POWERED) ? 5 : 0)
    ));

    public static final class_2248 RUSTED_IRON_GRATE = registerBlock("rusted_iron_grate", new class_2248(
            class_4970.class_2251.method_9637().method_9629(3.0f, 6.0f)
            .method_29292().method_9626(class_2498.field_47086).method_22488().method_26235((state, world, pos, type) -> false)
                    .method_26236((state, world, pos) -> false).method_26243((state, world, pos) -> false).method_26245((state, world, pos) -> false)
    ));

    /**
     * method_9631 here yields the constant 15 for every state, unlike the lights further down
     * whose value depends on a powered property.
     */
    public static final class_2248 DIRECTIONAL_BEACON = registerBlock("directional_beacon", new DirectionalBeaconBlock(
            class_4970.class_2251.method_9637().method_9629(5.0f, 6.0f).method_29292()
            .method_9631(state -> 15)
    ));

    /**
     * Leaves out method_29292, unlike most blocks in this class, and its first method_9629 value
     * (7.0f) is larger than its second (2.0f).
     */
    public static final class_2248 INDUSTRY_TNT = registerBlock("industry_tnt", new IndustryTNTBlock(
            class_4970.class_2251.method_9637().method_9629(7.0f, 2.0f).method_9626(class_2498.field_22149)
    ));

    public static final class_2248 POLLUTED_STONE = registerBlock("polluted_stone", new PollutedStoneBlock(
            class_4970.class_2251.method_9637().method_9629(10f, 7.0f).method_29292()
            .method_9626(class_2498.field_11544)
    ));

    public static final class_2248 TOXIC_BARREL = registerBlock("toxic_barrel", new class_2248(
            class_4970.class_2251.method_9637().method_9632(2.0f).method_29292()
            .method_9626(class_2498.field_22149)
    ));

    /**
     * Registered as slimy_barrel but built as SlimyCrateBlock; the registry stores the id string,
     * so renaming the field or class leaves the id unchanged, while changing the string changes
     * the id. method_9631 gives a constant 10.
     */
    public static final class_2248 SLIMY_BARREL = registerBlock("slimy_barrel", new SlimyCrateBlock(
            class_4970.class_2251.method_9637().method_9632(1.0f).method_29292().method_9626(class_2498.field_22149).method_9631(state -> 10)
    ));

    public static final class_2248 DEEPSTONE_ALLOY_TILING = registerBlock("deepstone_alloy_tiling", new class_2248(
            class_4970.class_2251.method_9637().method_9629(10.0f, 3600000.0f).method_29292()
            .method_9626(class_2498.field_29035)
    ));

    /**
     * Declared before POTTED_WILTED_STEM because that field passes WILTED_STEM into its class_2362
     * constructor; if this field moved below it, a null would be handed over during
     * initialization. Its chain omits method_29292 and, unlike TOXIC_FERN and SCORVETCH, adds
     * method_31710 and method_50012 but no method_9631.
     */
    public static final class_2248 WILTED_STEM = registerBlock("wilted_stem", new WiltedStemBlock(
            class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634()
            .method_9618().method_9626(class_2498.field_11535).method_49229(class_4970.class_2250.field_10657)
            .method_50012(class_3619.field_15971)
    ));

    public static final class_2248 POLISHED_DEEPSTONE_ALLOY_BLOCK = registerBlock("polished_deepstone_alloy_block", new class_2248(
            class_4970.class_2251.method_9637().method_9629(10.0f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_29035)
    ));

    public static final class_2248 ENVIRONMENTAL_BARRIER = registerBlock("environmental_barrier", new class_2248(
            class_4970.class_2251.method_9637().method_9629(12.0f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_23265)
    ));

    /**
     * Derives its settings from class_2246.field_10102 through method_9630 rather than building a
     * new chain from method_9637. Several pollution and corroded-wood blocks below use the same
     * form with other class_2246 constants.
     */
    public static final class_2248 TOXIC_SAND = registerBlock("toxic_sand", new ToxicSandBlock(
            class_4970.class_2251.method_9630(class_2246.field_10102)
    ));

    /**
     * GenericPollutionBlock backs the sandstone, terracotta, leaves, planks, bookshelf and all
     * eight ores, so a change to that class affects every one of them.
     */
    public static final class_2248 TOXIC_SANDSTONE = registerBlock("toxic_sandstone", new GenericPollutionBlock(
            class_4970.class_2251.method_9630(class_2246.field_9979)
    ));
    public static final class_2248 POLLUTED_RED_SAND = registerBlock("polluted_red_sand", new PollutedRedSandBlock(
            class_4970.class_2251.method_9630(class_2246.field_10534)
    ));

    public static final class_2248 POLLUTED_TERRACOTTA = registerBlock("polluted_terracotta", new GenericPollutionBlock(
            class_4970.class_2251.method_9630(class_2246.field_10415)
    ));

    /**
     * The only field built as MaxGenericPollutionBlock; it also combines method_50013 with
     * method_29292, as POLLUTED_DIRT does.
     */
    public static final class_2248 BLEACHED_CORAL = registerBlock("bleached_coral", new MaxGenericPollutionBlock(
            class_4970.class_2251.method_9637().method_9629(4.7f, 3.2f).method_50013().method_29292().method_9626(class_2498.field_11528)
    ));

    /**
     * Must stay above POTTED_TOXIC_FERN, which passes TOXIC_FERN into class_2362 during
     * initialization. method_9631 gives a constant 7 for every state.
     */
    public static final class_2248 TOXIC_FERN = registerBlock("toxic_fern", new ToxicFernBlock(
            class_4970.class_2251.method_9637().method_9634()
            .method_9618().method_49229(class_4970.class_2250.field_10657).method_9626(class_2498.field_11534)
            .method_9631(state -> 7)
    ));

    /**
     * Must stay above POTTED_SCORVETCH for the same reason as the fern; method_9631 gives a
     * constant 2.
     */
    public static final class_2248 SCORVETCH = registerBlock("scorvetch", new ScorvetchBlock(
            class_4970.class_2251.method_9637().method_9634()
            .method_9618().method_49229(class_4970.class_2250.field_10657).method_9626(class_2498.field_22140)
            .method_9631(state -> 2)
    ));

    public static final class_2248 AURAVINE = registerBlock("auravine", new AuravineBlock(
            class_4970.class_2251.method_9630(class_2246.field_10479)
    ));

    public static final class_2248 CORRODED_LEAVES = registerBlock("corroded_leaves", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_9626(class_2498.field_11535).method_22488().method_50012(class_3619.field_15971)
    ));

    /**
     * Registered without an item, so nothing is added to class_7923.field_41178 under this name;
     * registerModBlocks maps WILTED_STEM to this block. The three potted blocks share one settings
     * chain and differ only in the plant they wrap.
     */
    public static final class_2248 POTTED_WILTED_STEM = registerBlockWithoutBlockItem("potted_wilted_stem", new class_2362(
            WILTED_STEM, class_4970.class_2251.method_9637().method_9618().method_22488().method_50012(class_3619.field_15971)
    ));

    public static final class_2248 POTTED_SCORVETCH = registerBlockWithoutBlockItem("potted_scorvetch", new class_2362(
            SCORVETCH, class_4970.class_2251.method_9637().method_9618().method_22488().method_50012(class_3619.field_15971)
    ));

    public static final class_2248 POTTED_TOXIC_FERN = registerBlockWithoutBlockItem("potted_toxic_fern", new class_2362(
            TOXIC_FERN, class_4970.class_2251.method_9637().method_9618().method_22488().method_50012(class_3619.field_15971)
    ));

    /**
     * Uses a constant 7 from method_9631 and the same 50.0f first strength value as CODE_LOCK.
     */
    public static final class_2248 FACTORY_DEFENDER = registerBlock("factory_defender", new FactoryDefenderBlock(
            class_4970.class_2251.method_9637().method_9629(50.0f, 3600000.0f).method_29292().method_9626(class_2498.field_11533)
            .method_9631(state -> 7)
    ));

    public static final class_2248 BATTERY = registerBlock("battery", new BatteryBlock(
            class_4970.class_2251.method_9637().method_9629(5.0f, 3600000.0f).method_29292()
            .method_9626(class_2498.field_11533)
    ));

    public static final class_2248 TUNNELER = registerBlock("tunneler", new TunnelerBlock(
            class_4970.class_2251.method_9637().method_9629(42.0f, 3600000.0f).method_29292()
            .method_22488().method_9626(class_2498.field_11533)));

    public static final class_2248 GILDED_BASALT_TILING = registerBlock("gilded_basalt_tiling", new class_2248(
            class_4970.class_2251.method_9637().method_9629(1.35f, 4.2f).method_29292()
            .method_9626(class_2498.field_22143)
    ));

    public static final class_2248 POLLUTED_DIRT = registerBlock("polluted_dirt", new PollutedDirtBlock(
            class_4970.class_2251.method_9637().method_9629(0.78f, 0.7f).method_29292()
            .method_9626(class_2498.field_28700).method_50013()
    ));

    /**
     * The only function here that reads an ACTIVE property instead of POWERED: 10 when
     * IndustryHeartBlock.ACTIVE is true, 0 otherwise.
     */
    public static final class_2248 INDUSTRY_HEART = registerBlock("industry_heart", new IndustryHeartBlock(
            class_4970.class_2251.method_9637().method_9629(25f, 26.0f).method_29292()
                    .method_9626(class_2498.field_11533).method_9631(state -> state.method_11654(IndustryHeartBlock.ACTIVE) ? 10 : 0)
    ));

    public static final class_2248 AMBER_DUST = registerBlock("amber_dust", new AmberDustBlock(
            class_4970.class_2251.method_9630(class_2246.field_10091)
    ));

    /**
     * The log and wood both use GenericPollutionPillarBlock, deriving settings from
     * class_2246.field_10431 and class_2246.field_10126 respectively.
     */
    public static final class_2248 CORRODED_LOG = registerBlock("corroded_log", new GenericPollutionPillarBlock(
            class_4970.class_2251.method_9630(class_2246.field_10431)
    ));

    public static final class_2248 CORRODED_WOOD = registerBlock("corroded_wood", new GenericPollutionPillarBlock(
            class_4970.class_2251.method_9630(class_2246.field_10126)
    ));

    public static final class_2248 CORRODED_PLANKS = registerBlock("corroded_planks", new GenericPollutionBlock(
            class_4970.class_2251.method_9630(class_2246.field_10161)
    ));

    public static final class_2248 CORRODED_BOOKSHELF = registerBlock("corroded_bookshelf", new GenericPollutionBlock(
            class_4970.class_2251.method_9630(class_2246.field_10504)
    ));

    /**
     * The eight ore blocks share one identical chain, including a constant 5 from method_9631, and
     * differ only in name and field. None of them derives its settings through method_9630. The
     * closing parenthesis on the next line is layout only.
     */
    public static final class_2248 POLLUTED_IRON_ORE = registerBlock("polluted_iron_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_GOLD_ORE = registerBlock("polluted_gold_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_DIAMOND_ORE = registerBlock("polluted_diamond_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_REDSTONE_ORE = registerBlock("polluted_redstone_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_LAPIS_ORE = registerBlock("polluted_lapis_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_COAL_ORE = registerBlock("polluted_coal_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_EMERALD_ORE = registerBlock("polluted_emerald_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    public static final class_2248 POLLUTED_COPPER_ORE = registerBlock("polluted_copper_ore", new GenericPollutionBlock(
            class_4970.class_2251.method_9637().method_29292().method_9626(class_2498.field_11544).method_9629(3.0f, 3.0f).method_9631(state -> 5
            )
    ));

    /**
     * Yields 15 while IndustrialLEDBlock.POWERED is true and 0 otherwise, the highest value any
     * function in this class returns.
     */
    public static final class_2248 INDUSTRIAL_LED_LIGHT = registerBlock("industrial_led_light", new IndustrialLEDBlock(
            class_4970.class_2251.method_9637().method_9629(3.0f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_11533).method_9631(state -> state.method_11654(IndustrialLEDBlock.POWERED) ? 15 : 0)
    ));

    /**
     * Yields 9 when WarningLightBlock.POWERED is true; the only block here using sound
     * class_2498.field_17734.
     */
    public static final class_2248 WARNING_LIGHT_BLOCK = registerBlock("warning_light_block", new WarningLightBlock(
            class_4970.class_2251.method_9637().method_9629(26f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_17734).method_9631(state -> state.method_11654(WarningLightBlock.POWERED) ? 9 : 0)
    ));

    public static final class_2248 MOTION_SENSOR = registerBlock("motion_sensor", new MotionSensorBlock(
            class_4970.class_2251.method_9637().method_9629(15f, 3600000.0f).method_29292()
    ));

    public static final class_2248 INDUSTRIAL_BLUE_CONCRETE = registerBlock("industrial_blue_concrete", new class_2248(
            class_4970.class_2251.method_9637().method_9629(3.0f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_11533)
    ));

    public static final class_2248 INDUSTRIAL_RED_CONCRETE = registerBlock("industrial_red_concrete", new class_2248(
            class_4970.class_2251.method_9637().method_9629(3.0f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_11533)
    ));

    public static final class_2248 OLIVE_GREEN_CONCRETE = registerBlock("olive_green_concrete", new class_2248(
            class_4970.class_2251.method_9637().method_9629(3.0f, 3600000.0f).method_29292()
                    .method_9626(class_2498.field_29036)
    ));


    /**
     * CORRODED_PLANKS.method_9564() is evaluated while this initializer runs, so CORRODED_PLANKS
     * must be declared above. If the stairs moved above the planks, the call would run on a null
     * field and class initialization would fail with a NullPointerException. The five shaped
     * corroded blocks share the 3.8F, 3600000.0F and field_40315 chain rather than deriving from
     * the planks.
     */
    public static final class_2248 CORRODED_STAIRS = registerBlock("corroded_stairs",
            new class_2510(
                    CORRODED_PLANKS.method_9564(),
                    class_4970.class_2251.method_9637().method_9629(3.8F, 3600000.0F).method_29292().method_9626(class_2498.field_40315)
            ));

    public static final class_2248 CORRODED_SLAB = registerBlock("corroded_slab",
            new class_2482(
                    class_4970.class_2251.method_9637().method_9629(3.8F, 3600000.0F).method_29292()
                            .method_9626(class_2498.field_40315)
            ));

    public static final class_2248 CORRODED_FENCE = registerBlock("corroded_fence",
            new class_2354(
                    class_4970.class_2251.method_9637().method_9629(3.8F, 3600000.0F).method_29292()
                            .method_9626(class_2498.field_40315)
            ));

    /**
     * Takes class_4719.field_21679 as its first constructor argument, ahead of the shared settings
     * chain.
     */
    public static final class_2248 CORRODED_FENCE_GATE = registerBlock("corroded_fence_gate",
            new class_2349(class_4719.field_21679, class_4970.class_2251.method_9637().method_9629(3.8F, 3600000.0F).method_29292()
                    .method_9626(class_2498.field_40315)
            ));

    /**
     * Passes class_8177.field_42826 and calls method_22488 first in the chain; the call order in
     * the builder does not change which settings end up applied.
     */
    public static final class_2248 CORRODED_TRAPDOOR = registerBlock("corroded_trapdoor",
            new class_2533(class_8177.field_42826, class_4970.class_2251.method_9637().method_22488().method_9629(3.8F, 3600000.0F).method_29292()
                    .method_9626(class_2498.field_40315)
            ));

    /**
     * Registers only into class_7923.field_41175 and returns what method_10230 returns, which the
     * caller stores in its field. Only the three potted blocks use it.
     */
    private static class_2248 registerBlockWithoutBlockItem(String name, class_2248 block) {
        // method_60655 joins the namespace and name, so "potted_scorvetch" becomes
        // corrosylva:potted_scorvetch.
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("corrosylva", name), block);
    }

    /**
     * Gives the block and its item the same id; for example, "auto_turret" yields
     * corrosylva:auto_turret in both class_7923.field_41178 and class_7923.field_41175.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        // Runs before the block itself is registered; the item already holds the block object
        // passed in, so it does not depend on that registration having happened.
        registerBlockItem(name, block);
        // The returned value is what the static field keeps, so callers see the object as
        // registered.
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("corrosylva", name), block);
    }

    private static void registerBlockItem(String name, class_2248 block) {
        // new class_1792.class_1793() receives no further calls, so every item created here uses
        // default settings. The result of method_10230 is discarded, and no field keeps a
        // reference to the item.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("corrosylva", name),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Calling this static method initializes ModBlocks first, so every field above is built and
     * registered before the log line runs. It is meant to be called once: each call registers
     * another item-group listener and repeats the map puts, which overwrite the same keys.
     */
    public static void registerModBlocks() {
        Corrosylva.LOGGER.info("Registering Mod Blocks for corrosylva");

        // The lambda is stored for later and runs when the entries of class_7706.field_40195 are
        // collected, not during this call. It adds only STEEL_CONCRETE_BRICK; no other block from
        // this class is placed in an item group here.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(STEEL_CONCRETE_BRICK);
        });

        // Keys each plant to its potted block in the map returned by the accessor. The fields are
        // non-null at this point because class initialization has finished before this method body
        // runs.
        FlowerPotBlockAccessor.getContentToPotted().put(WILTED_STEM, POTTED_WILTED_STEM);
        FlowerPotBlockAccessor.getContentToPotted().put(TOXIC_FERN, POTTED_TOXIC_FERN);
        FlowerPotBlockAccessor.getContentToPotted().put(SCORVETCH, POTTED_SCORVETCH);
    }
}

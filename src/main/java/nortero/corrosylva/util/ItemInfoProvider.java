/*
 * Builds a fixed table that maps item keys to short lines of help text, and hands those lines out
 * for a given stack, with a one-line placeholder when a key has none. The static initializer
 * writes every entry once, through two private writers. addInfo always stores a fresh list and so
 * replaces any earlier entry for that key. addInfoIfAbsent writes only when the key has no entry
 * yet. Because both writers run in one long sequence, the text a key ends up with depends on call
 * order: the last addInfo wins, and any first write beats every later addInfoIfAbsent. getItemInfo
 * is the only public method and only reads the table.
 */
package nortero.corrosylva.util;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Holds only static state and static methods, and the shown code never creates an instance. The
 * table is filled when the JVM initializes the class, which happens at most once and before any
 * static method body runs. So every entry from the static block is already present when a caller
 * first reaches getItemInfo.
 */
public class ItemInfoProvider {

    /**
     * Each key is the class_1792 value that getItemInfo gets from a stack through method_7909, and
     * each value is the ordered list of text lines; every shown call passes two lines. This
     * declaration must stay above the static block. Static initializers run in textual order, so
     * if the block came first, addInfo would find ITEM_INFO still null and class initialization
     * would fail. The HashMap is written only during class initialization and only read
     * afterwards, and the JVM's class-initialization rules make those writes visible to any thread
     * that later calls getItemInfo.
     */
    private static final Map<class_1792, List<String>> ITEM_INFO = new HashMap<>();

    static {
        // Mod-specific entries come first, each with a usage line and then an origin line. The
        // ModItems constants are read at this point, so they must already hold their values when
        // this class first initializes. A null constant would not fail here; HashMap would store
        // its text under the null key, where no normal lookup reaches it.
        addInfo(ModItems.SANDWICH_RATION, "Pretty disgusting. But food nonetheless", "Found in abandoned buildings");
        // The two strings keep their argument order in the stored list. Element 0 is always the
        // first string and element 1 the second, and getItemInfo returns them in that order.
        addInfo(ModItems.NETHER_KEY, "Unlocks the nether by right clicking it in your hand", "Dissapears after use");
        addInfo(ModItems.INFO_BOOK, "Helps identify specific items and their uses/origins.",
                "Hey wait a minute...");
        // No later call in this block names this key or any other ModItems key, so this pair is
        // what getItemInfo returns for it. An edit here takes effect directly, without a later
        // section overriding it.
        addInfo(ModItems.PURIFIED_WATER, "Clears most harmful effects, including Industrial Fire",
                "Made from smelting water bottles");
        addInfo(ModItems.CHARGED_GEL, "Fuel for a lot of industrial machines", "Made from diamonds and nutrient gel");
        addInfo(ModItems.CHARGED_REDSTONE, "Used to make power cores or charge industrial machines",
                "Made from diamonds and redstone");
        addInfo(ModItems.POWER_CORE, "Charge up batteries by right clicking them with power cores",
                "Made from charged redstone, iron ingot, and deepstone alloy");
        addInfo(ModItems.GRAVITY_MAUL,
                "Hold right click and release while looking at an entity to use either Slam or Pull area attacks",
                "Crafted from deepstone alloy and netherite ingot via tech tree");
        // The second line is stored exactly as written. Several mod entries share the same origin
        // text, and each call still builds its own list object, so entries never share a list even
        // when their contents match.
        addInfo(ModItems.CHARGED_ALLOY_AXE,
                "Hold shift while mining trees to destroy the entire connected tree parts", "Get via tech tree");
        addInfo(ModItems.BURST_SWORD, "Try using this directly upwards then switch to a mace and hit a mob!",
                "Get via tech tree");
        addInfo(ModItems.TOXIC_LEAF, "An ingredient for many crafting recipes",
                "Destroy toxic ferns that grow on toxic sand underwater");
        // Blocks are keyed by the class_1792 that method_8389 returns for the block constant,
        // because the table is looked up with the value a stack yields from method_7909, not with
        // a block. The value returned here must equal, under class_1792's equals and hashCode, the
        // value a stack of this block reports. Otherwise the lookup misses and the placeholder
        // comes back.
        addInfo(ModBlocks.STEEL_CONCRETE_BRICK.method_8389(), "A casual block used in many structures",
                "Crafted with iron ingots and concrete");
        // Long strings are stored whole; nothing here wraps, trims or splits them. Any layout of
        // this sentence is up to the code that displays the returned list.
        addInfo(ModBlocks.TUNNELER.method_8389(),
                "Place a battery next to the tunneler, right click the tunneler with a power core, shift right click the tunneler, now it works!",
                "Obtained via Tech tree");
        // Like the other mod entries, this one goes through addInfo. If a later section of the
        // block ever called addInfo with this key, it would silently replace this pair.
        addInfo(ModItems.INNOVATION_CODEX, "Use right click to drag the screen, ctrl + scroll wheel to zoom in/out",
                "Gather Research Shards to unlock new entries");
        // The longest entry in the table is still just one list element. The first string holds
        // the sync rules, the second holds the display hint, and the order they come back in
        // matches the order given here.
        addInfo(ModItems.BIO_SYNCHRONIZER,
                "Keep health stable for 10 seconds to achieve sync (bonus damage, healing, buffs). Health changes break sync causing AoE pulse that damages enemies but hurts you. Absorption does not count towards health changes",
                "Synced state shows green text in action bar, progress bar displays during stabilization");
        // ========== BLOCKS ==========
        addInfo(class_1802.field_20412, "Common building block", "Used to craft furnaces and stone tools");
        // From here on the keys are class_1802 constants. These early groups all use addInfo, so
        // they set the starting text for their keys. Later addInfoIfAbsent calls cannot change
        // that text; later addInfo calls can.
        addInfo(class_1802.field_20391, "Smelted cobblestone", "Used for building and crafting");
        addInfo(class_1802.field_8831, "Common terrain block", "Grass spreads on top of it");
        addInfo(class_1802.field_8270, "Surface block", "Drops dirt if broken without Silk Touch");
        addInfo(class_1802.field_8858, "Falls when unsupported", "Smelt to make glass");
        addInfo(class_1802.field_8110, "Falls when unsupported", "Drops flint occasionally");
        addInfo(class_1802.field_8696, "Used for bricks and terracotta", "Found near water");
        addInfo(class_1802.field_8621, "Crafted from clay", "Used for brick blocks");
        // Several keys in this group are written again by a later addInfo: field_8281,
        // field_33400, field_33402, field_33401, field_27022, field_22020 and field_8687 appear
        // again under RAW MATERIALS, GEMS & MINERALS or NETHERITE & ADVANCED. HashMap.put keeps
        // only the latest list, so getItemInfo returns the later pair for each of these keys, and
        // changing only the text in this group shows no difference.
        addInfo(class_1802.field_8281, "Formed when water meets lava source", "Resistant to explosions");
        // Traced example: this call maps field_33400 to the list "Mined from iron ore", "Smelt
        // into iron ingots". The RAW MATERIALS addInfo then maps the same key to "Can be smelted
        // into iron ingots", "Dropped from iron ore or raw blocks". A stack whose method_7909
        // returns field_33400 gets that second list.
        addInfo(class_1802.field_33400, "Mined from iron ore", "Smelt into iron ingots");
        addInfo(class_1802.field_33402, "Mined from gold ore", "Smelt into gold ingots");
        addInfo(class_1802.field_33401, "Mined from copper ore", "Smelt into copper ingots");
        addInfo(class_1802.field_27022, "Used for building and redstone", "Crafts lightning rods");
        addInfo(class_1802.field_22020, "Upgrades diamond gear", "Fireproof and durable");
        addInfo(class_1802.field_8687, "Used for trading", "Rare, found in mountains");

        // ========== ITEMS ==========

        // Tools
        addInfo(class_1802.field_8647, "Mines stone-tier blocks", "Breaks after 59 uses");
        // Each call stores a separate two-line list. Neighbouring keys share no state, so adding,
        // removing or reordering lines inside one group has no effect on other keys unless the
        // same key appears twice.
        addInfo(class_1802.field_8387, "Stronger than wood", "Can mine iron ore");
        addInfo(class_1802.field_8403, "Versatile tool", "Mines most ores");
        addInfo(class_1802.field_8377, "Durable and fast", "Can mine obsidian");
        addInfo(class_1802.field_22024, "Top-tier tool", "Immune to fire");
        addInfo(class_1802.field_8406, "Cuts wood quickly", "Also a weak weapon");
        addInfo(class_1802.field_8699, "Digs dirt and sand fast", "Used in path-making");
        addInfo(class_1802.field_8868, "Harvests leaves and wool", "Instantly breaks cobwebs");
        addInfo(class_1802.field_8378, "Catches fish", "Can hook entities");

        // Weapons
        addInfo(class_1802.field_8091, "Basic weapon", "Weak but easy to craft");
        addInfo(class_1802.field_8528, "Better than wood", "Common early weapon");
        addInfo(class_1802.field_8371, "Reliable melee weapon", "Deals solid damage");
        addInfo(class_1802.field_8802, "High-tier weapon", "Lasts long, strong hit");
        addInfo(class_1802.field_22022, "Ultimate weapon", "Strongest and most durable");
        addInfo(class_1802.field_8102, "Ranged weapon", "Uses arrows as ammo");
        addInfo(class_1802.field_8399, "Stronger ranged weapon", "Can shoot fireworks");
        // Both strings are plain display text. Any value written inside them is part of the text
        // only; the code reads no number out of these lines.
        addInfo(class_1802.field_8255, "Blocks incoming attacks", "Negates most melee damage");
        addInfo(class_1802.field_8547, "Thrown or melee weapon", "Works underwater");

        // Armor
        addInfo(class_1802.field_8743, "Head protection", "Part of iron armor set");
        addInfo(class_1802.field_8058, "Strong chest armor", "Provides high defense");
        addInfo(class_1802.field_22030, "Top-tier boots", "Fireproof and strong");

        // Food
        addInfo(class_1802.field_8279, "Restores hunger", "Sometimes drops from oak leaves");
        addInfo(class_1802.field_8176, "High nutrition food", "Cooked from raw beef");
        // Strings that carry counts, such as this one, are stored as literal text and are never
        // computed. If a figure in the text needs to change, it has to be edited here by hand.
        addInfo(class_1802.field_8261, "Restores 8 hunger", "Cooked from raw porkchop");
        addInfo(class_1802.field_8229, "Simple baked food", "Crafted from wheat");
        addInfo(class_1802.field_8179, "Common crop", "Can breed pigs and rabbits");
        addInfo(class_1802.field_8071, "High saturation food", "Used for brewing night vision");
        addInfo(class_1802.field_8567, "Crop item", "Can be baked or planted");
        addInfo(class_1802.field_8512, "Cooked potato", "Restores medium hunger");
        addInfo(class_1802.field_8515, "Restores moderate hunger", "Made from beetroots");
        addInfo(class_1802.field_8208, "Early-game food", "Crafted from red and brown mushrooms");
        // field_8680 is written again by addInfo in the LOOT group, so getItemInfo returns "Used
        // in potions", "Dropped by spiders" for it, not this pair.
        addInfo(class_1802.field_8680, "Restores hunger but poisons", "Used in brewing");
        addInfo(class_1802.field_8511, "Unsafe food", "May cause hunger effect");
        addInfo(class_1802.field_8509, "Cooked fish", "Restores 6 hunger");
        addInfo(class_1802.field_8373, "Basic fish meal", "Common in oceans");

        // field_20417 is written again by addInfo under the second MOB DROPS group, which replaces
        // this pair with "Restores hunger and cures poison", "Collected from beehives".
        addInfo(class_1802.field_20417, "Restores hunger", "Cures poison effect");
        addInfo(class_1802.field_8103, "Removes potion effects", "Collected from cows");
        addInfo(class_1802.field_17534, "Celebratory food", "Placed and eaten in slices");
        addInfo(class_1802.field_8423, "Snack food", "Restores 2 hunger");

        // ========== REDSTONE ==========
        addInfo(class_1802.field_8865, "Manual redstone toggle", "Crafted from cobblestone and stick");
        // These button keys all get the same two strings, yet each call builds its own ArrayList.
        // The map holds one independent list per key, so a change to one key's list would not
        // reach the others. Every key in this run appears again in the later Redstone group
        // through addInfoIfAbsent, and there it finds this entry already present and stores
        // nothing.
        addInfo(class_1802.field_8780, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_8048, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_8174, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_8887, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_8605, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_8531, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_37530, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_42701, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_40223, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfo(class_1802.field_22004, "Short redstone pulse", "Nether wood buttons don’t burn");
        addInfo(class_1802.field_22005, "Short redstone pulse", "Nether wood buttons don’t burn");
        addInfo(class_1802.field_8781, "Short redstone pulse", "Shorter delay than wood buttons");
        addInfo(class_1802.field_23834, "Short redstone pulse", "Stone-like timing");
        // field_8530 is passed to addInfoIfAbsent again in the later Redstone group. Because this
        // addInfo has already created the key, that later call is skipped, and the table keeps
        // "Constant power source", "Inverts redstone signal".
        addInfo(class_1802.field_8530, "Constant power source", "Inverts redstone signal");
        addInfo(class_1802.field_8619, "Extends redstone signal", "Can add delay");
        addInfo(class_1802.field_8857, "Measures container contents", "Used for complex circuits");
        // field_8357 and the next key, field_8878, are each passed to addInfoIfAbsent twice later
        // on, once in Redstone and once in Storage. Both later calls find these entries and leave
        // them, so the text given in this group is the text returned.
        addInfo(class_1802.field_8357, "Shoots or places items", "Needs redstone power");
        addInfo(class_1802.field_8878, "Ejects items", "Does not use item effects");
        addInfo(class_1802.field_8537, "Detects block updates", "Sends quick redstone pulse");
        // ========== FARMING ==========
        addInfo(class_1802.field_17535, "Grows into oak tree", "Needs light and space");
        addInfo(class_1802.field_17537, "Grows into birch tree", "Light-colored wood");
        addInfo(class_1802.field_8861, "Harvested from crops", "Used to craft bread");
        addInfo(class_1802.field_8317, "Plant to grow wheat", "Dropped from grass");
        addInfo(class_1802.field_8324, "Instantly grows plants", "Made from bones");
        addInfo(class_1802.field_17531, "Grows near water", "Used for paper and sugar");
        addInfo(class_1802.field_8648, "Grows tall fast", "Used for scaffolding and sticks");
        // field_17520, field_17531 and field_8648 in this run are later offered new text under
        // Flowers & Plants through addInfoIfAbsent. Since the keys already exist by then, these
        // FARMING pairs stay in place.
        addInfo(class_1802.field_17520, "Hurts on touch", "Smelts into green dye");
        addInfo(class_1802.field_16539, "Provides light level 15", "Hangs or stands on blocks");
        addInfo(class_1802.field_22016, "Blue variant", "Lower light, repels piglins");
        // field_8280, field_16539 and field_22016 set here are the keys that the Glass & Lighting
        // group later offers again. That group keeps none of its own text for them.
        addInfo(class_1802.field_8280, "Transparent block", "Made by smelting sand");
        addInfo(class_1802.field_8594, "Strong door", "Requires redstone to open");
        addInfo(class_1802.field_8691, "Wooden door", "Can be opened by hand");
        // field_16307 is the key offered most often: addInfo here, then addInfoIfAbsent under
        // Utility Blocks and again under Villager-Related. Only this first write takes effect, so
        // the key keeps "Stores 27 items", "Can open even when blocked above".
        addInfo(class_1802.field_16307, "Stores 27 items", "Can open even when blocked above");
        addInfo(class_1802.field_8536, "Used near enchanting table", "Adds enchantment power");
        // field_8143 and field_8694 are offered again under Decorative & Utility through
        // addInfoIfAbsent. They already exist, so these two pairs are what callers see.
        addInfo(class_1802.field_8143, "Displays items", "Attach to walls");
        addInfo(class_1802.field_8694, "Displays armor", "Can pose with redstone");

        // ========== NETHER ==========
        addInfo(class_1802.field_8328, "Common Nether block", "Burns forever when lit");
        addInfo(class_1802.field_8067, "Slows movement", "Used for Wither summoning");
        addInfo(class_1802.field_8354, "Burns entities on touch", "Creates bubble columns underwater");
        addInfo(class_1802.field_22000, "Formed by lava + soul soil", "Decorative Nether stone");
        // field_8155 is replaced by addInfo under GEMS & MINERALS, which maps it to "Used in
        // comparators and observers", "Found in the nether".
        addInfo(class_1802.field_8155, "Mined from Nether quartz ore", "Used for redstone and blocks");

        // ========== END ==========
        addInfo(class_1802.field_20399, "Found in the End", "Extremely blast-resistant");
        addInfo(class_1802.field_8233, "Teleports player randomly", "Found in the End");
        // field_8815 is replaced by the later MOB DROPS addInfo, which stores "Crafts shulker
        // boxes", "Dropped by shulkers".
        addInfo(class_1802.field_8815, "Dropped by shulkers", "Used for shulker boxes");

        // ========== BREWING ==========
        addInfo(class_1802.field_8574, "Brewed in brewing stand", "Grants various effects");
        addInfo(class_1802.field_8436, "Thrown potion", "Affects area on impact");
        addInfo(class_1802.field_8150, "Creates lingering cloud", "Used for tipped arrows");
        addInfo(class_1802.field_8469, "Used in brewing", "Filled with water or potions");
        addInfo(class_1802.field_8183, "Brewing fuel", "Crafted from blaze rod");
        // field_8070 and field_8135 are both written again by addInfo in the second MOB DROPS
        // group. The table returns those later pairs for them.
        addInfo(class_1802.field_8070, "Used for regen potions", "Dropped by ghasts");
        addInfo(class_1802.field_8135, "Fire resistance ingredient", "Slime + blaze powder");
        addInfo(class_1802.field_8790, "Essential brewing base", "Found in Nether fortresses");

        // ========== MISC ==========
        addInfo(class_1802.field_8075, "Plays calm music", "One of many collectible discs");
        // The keys in this group are not written again anywhere below, so each pair here is final
        // unless a new call is added further down.
        addInfo(class_1802.field_23984, "Nether-themed beat", "Dropped by piglins");

        // ========== MOB DROPS ==========
        addInfo(class_1802.field_8745, "Dropped by cows", "Used for armor and books");
        // Every key in this group is written again by addInfo under LOOT: field_8745, field_8153,
        // field_8276 and field_8606. The text returned for them comes from LOOT, because put there
        // replaces these lists.
        addInfo(class_1802.field_8153, "Dropped by chickens", "Used for arrows and books");
        addInfo(class_1802.field_8276, "Dropped by spiders", "Used for bows and wool");
        addInfo(class_1802.field_8606, "Dropped by skeletons", "Crafted into bone meal");
        addInfo(class_1802.field_8449, "Locates strongholds", "Crafted from blaze powder and pearl");
        addInfo(class_1802.field_8287, "Gives XP when thrown", "Rare from clerics");

        // ========== SPECIAL ITEMS ==========
        addInfo(class_1802.field_8833, "Allows gliding flight", "Found in End Cities");
        // None of the three keys in this group is written anywhere else in the block, so this text
        // is what getItemInfo returns for them.
        addInfo(class_1802.field_8814, "Single-use fireball", "Used as flint & steel substitute");
        addInfo(class_1802.field_8288, "Saves you from death once", "Dropped by Evokers");

// ========== BLOCKS ==========

// Stone Variants
        addInfoIfAbsent(class_1802.field_20395, "Decorative stone block", "Used in building and structures");
        // From here the calls switch to addInfoIfAbsent. A key that already has text keeps it, and
        // the call changes nothing; a key with no entry gets the given pair. Relative order now
        // matters in two ways. Among addInfoIfAbsent calls the first one wins. A later addInfo
        // still overrides any of them, so moving these groups above the addInfo groups would
        // change only the keys that an addInfo does not also set.
        addInfoIfAbsent(class_1802.field_20396, "Stone bricks with moss", "Found in ruins and dungeons");
        addInfoIfAbsent(class_1802.field_8343, "Aged variant of stone bricks", "Decorative block");
        addInfoIfAbsent(class_1802.field_8525, "Carved decorative stone", "Used in structures");
        addInfoIfAbsent(class_1802.field_20394, "Natural stone variant", "Can be polished");
        addInfoIfAbsent(class_1802.field_20397, "Smooth granite block", "Used in building");
        addInfoIfAbsent(class_1802.field_20401, "Natural stone variant", "Can be polished");
        addInfoIfAbsent(class_1802.field_20403, "Smooth diorite block", "Used in building");
        addInfoIfAbsent(class_1802.field_20407, "Natural stone variant", "Can be polished");
        addInfoIfAbsent(class_1802.field_20411, "Smooth andesite block", "Used in building");

// Deepslate Variants
        addInfoIfAbsent(class_1802.field_28866, "Dense underground stone", "Used for strong structures");
        // These keys first appear here, so the containsKey check passes and addInfo stores the
        // pair, just as a direct addInfo would.
        addInfoIfAbsent(class_1802.field_29025, "Mined form of deepslate", "Used for crafting");
        addInfoIfAbsent(class_1802.field_28871, "Refined deepslate", "Decorative building block");

// Cave Stones
        addInfoIfAbsent(class_1802.field_27021, "Volcanic stone", "Found near deepslate layers");
        addInfoIfAbsent(class_1802.field_27020, "Smooth white mineral", "Found near geodes");
        addInfoIfAbsent(class_1802.field_28043, "Formed from stalactites", "Found in caves");

// Wood & Logs
        addInfoIfAbsent(class_1802.field_8583, "Trunk of oak tree", "Used to craft planks");
        // Each log key gets its own list even where the second line repeats. Only the first line
        // differs, and it is stored word for word.
        addInfoIfAbsent(class_1802.field_8684, "Trunk of spruce tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_8170, "Trunk of birch tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_8125, "Trunk of jungle tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_8820, "Trunk of acacia tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_8652, "Trunk of dark oak tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_37512, "Trunk of mangrove tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_42692, "Trunk of cherry tree", "Used to craft planks");
        addInfoIfAbsent(class_1802.field_41066, "Compressed bamboo stalks", "Used for building");
        addInfoIfAbsent(class_1802.field_21981, "Fungus stem from the Nether", "Used for planks");
        addInfoIfAbsent(class_1802.field_21982, "Fungus stem from the Nether", "Used for planks");

// Planks
        addInfoIfAbsent(class_1802.field_8118, "Basic wood block", "Used in most crafting recipes");
        // Nine keys share the first text and the last two share a different second line. Each call
        // still builds a separate list, so editing one key's strings here touches only that key.
        addInfoIfAbsent(class_1802.field_8113, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_8191, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_8842, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_8651, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_8404, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_37507, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_42687, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_40213, "Basic wood block", "Used in most crafting recipes");
        addInfoIfAbsent(class_1802.field_22031, "Basic wood block", "Does not burn");
        addInfoIfAbsent(class_1802.field_22032, "Basic wood block", "Does not burn");

// Utility Blocks
        addInfoIfAbsent(class_1802.field_8600, "Crafts tools and torches", "Used in many recipes");
        addInfoIfAbsent(class_1802.field_8121, "Climb vertical surfaces", "Attach to blocks");
        // field_8465 is first set here. The Crafting & Workstations group later offers "Used to
        // craft items", "Opens 3x3 grid", and the containsKey check keeps the wording from this
        // call.
        addInfoIfAbsent(class_1802.field_8465, "Used to craft items", "Opens 3x3 crafting grid");
        // field_16307 already holds the FARMING pair, so this call returns without writing
        // anything.
        addInfoIfAbsent(class_1802.field_16307, "Stores 27 items", "Can open even when blocked above");

// Metal Blocks
        addInfoIfAbsent(class_1802.field_8773, "Storage block", "Made from 9 iron ingots");
        addInfoIfAbsent(class_1802.field_8494, "Storage block", "Made from 9 gold ingots");
        addInfoIfAbsent(class_1802.field_8603, "Storage block", "Made from 9 diamonds");
        addInfoIfAbsent(class_1802.field_22018, "Storage block", "Made from 9 netherite ingots");
        addInfoIfAbsent(class_1802.field_8733, "Storage block", "Made from 9 emeralds");
        addInfoIfAbsent(class_1802.field_8055, "Storage block", "Made from 9 lapis lazuli");
        // This is a new key, so the pair is stored. Being in a group of storage blocks has no
        // effect on how it is handled; grouping here is only for reading.
        addInfoIfAbsent(class_1802.field_8793, "Redstone power source", "Crafted from redstone dust");

// Copper Variants
        addInfoIfAbsent(class_1802.field_27071, "Storage block", "Oxidizes over time");
        addInfoIfAbsent(class_1802.field_27039, "Waxed variant", "Prevents oxidation");
        addInfoIfAbsent(class_1802.field_27072, "Partially oxidized copper", "Can be waxed");
        addInfoIfAbsent(class_1802.field_27073, "Heavily oxidized copper", "Can be cleaned with axe");
        addInfoIfAbsent(class_1802.field_27074, "Fully oxidized copper", "Green variant");

// Clay & Terracotta
        addInfoIfAbsent(class_1802.field_8260, "Hardened clay", "Can be dyed into colors");
        // Keys in this group appear nowhere else, so the first-write rule and the later-addInfo
        // rule do not affect them.
        addInfoIfAbsent(class_1802.field_8156, "Colored hardened clay", "Decorative block");
        addInfoIfAbsent(class_1802.field_8133, "Colored hardened clay", "Decorative block");
        addInfoIfAbsent(class_1802.field_8181, "Colored hardened clay", "Decorative block");

// Concrete
        addInfoIfAbsent(class_1802.field_8341, "Solid colored block", "Made from concrete powder");
        addInfoIfAbsent(class_1802.field_8197, "Solid colored block", "Made from concrete powder");
        addInfoIfAbsent(class_1802.field_8737, "Solid colored block", "Made from concrete powder");
        addInfoIfAbsent(class_1802.field_8120, "Solid colored block", "Made from concrete powder");
        addInfoIfAbsent(class_1802.field_8686, "Solid colored block", "Made from concrete powder");
        addInfoIfAbsent(class_1802.field_8333, "Solid colored block", "Made from concrete powder");
        addInfoIfAbsent(class_1802.field_8704, "Solid colored block", "Made from concrete powder");

// Bricks
        addInfoIfAbsent(class_1802.field_20390, "Building material", "Crafted from bricks");
        addInfoIfAbsent(class_1802.field_20398, "Used for Nether structures", "Decorative block");
        addInfoIfAbsent(class_1802.field_20410, "Variant of Nether brick", "Decorative building block");

// End & Ocean Stone
        addInfoIfAbsent(class_1802.field_20400, "End stone variant", "Used for building in the End");
        addInfoIfAbsent(class_1802.field_20404, "Underwater stone", "Used in ocean monuments");
        addInfoIfAbsent(class_1802.field_20405, "Decorative prismarine", "Crafted from prismarine shards");
        addInfoIfAbsent(class_1802.field_20406, "Deep green variant", "Used in underwater builds");
        addInfoIfAbsent(class_1802.field_8305, "Bright underwater light", "Emits strong light");

// Wool
        addInfoIfAbsent(class_1802.field_19044, "Soft decorative block", "Dropped from sheep");
        // The wool calls pass sixteen distinct keys with identical text. Each one passes the
        // containsKey check, being new, and gets its own two-element list.
        addInfoIfAbsent(class_1802.field_19052, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19051, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19059, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19058, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19045, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19048, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19049, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19057, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19053, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19047, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19055, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19054, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19046, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19050, "Soft decorative block", "Dropped from sheep");
        addInfoIfAbsent(class_1802.field_19056, "Soft decorative block", "Dropped from sheep");

// Carpets
        addInfoIfAbsent(class_1802.field_8850, "Thin decorative layer", "Placed on floors");
        addInfoIfAbsent(class_1802.field_8482, "Thin decorative layer", "Placed on floors");
        addInfoIfAbsent(class_1802.field_8115, "Thin decorative layer", "Placed on floors");
        addInfoIfAbsent(class_1802.field_8611, "Thin decorative layer", "Placed on floors");

// Glass & Lighting
        addInfoIfAbsent(class_1802.field_8280, "Transparent block", "Used in windows and decoration");
        // In this group, field_8280 above, and field_16539 and field_22016 below, already hold
        // FARMING text, so those three calls store nothing. The other keys here are new and
        // receive these pairs.
        addInfoIfAbsent(class_1802.field_8483, "Colored glass block", "Decorative building material");
        addInfoIfAbsent(class_1802.field_8126, "Colored glass block", "Decorative building material");
        addInfoIfAbsent(class_1802.field_8636, "Colored glass block", "Decorative building material");
        addInfoIfAbsent(class_1802.field_8410, "Colored glass block", "Decorative building material");
        addInfoIfAbsent(class_1802.field_8141, "Thin glass sheet", "Used in windows");
        addInfoIfAbsent(class_1802.field_16539, "Light source", "Can hang or sit on blocks");
        addInfoIfAbsent(class_1802.field_22016, "Dim blue lantern", "Repels piglins");
        addInfoIfAbsent(class_1802.field_8810, "Light source", "Prevents mob spawns");
        addInfoIfAbsent(class_1802.field_22001, "Dim blue torch", "Used in decoration");

// Flowers & Plants
        addInfoIfAbsent(class_1802.field_8491, "Common yellow flower", "Used for dye");
        addInfoIfAbsent(class_1802.field_8880, "Red flower", "Used for red dye");
        addInfoIfAbsent(class_1802.field_17499, "Swamp flower", "Used for light blue dye");
        addInfoIfAbsent(class_1802.field_17500, "Purple flower", "Used for magenta dye");
        addInfoIfAbsent(class_1802.field_17501, "Small white flower", "Used for light gray dye");
        addInfoIfAbsent(class_1802.field_17502, "Tulip variant", "Used for dye");
        addInfoIfAbsent(class_1802.field_17510, "Tulip variant", "Used for dye");
        addInfoIfAbsent(class_1802.field_17511, "Tulip variant", "Used for dye");
        addInfoIfAbsent(class_1802.field_17512, "White flower", "Used for dye and suspicious stew");
        addInfoIfAbsent(class_1802.field_17513, "Blue flower", "Used for dye");
        addInfoIfAbsent(class_1802.field_17514, "White flower", "Used for white dye");
        addInfoIfAbsent(class_1802.field_17525, "Tall yellow flower", "Used for yellow dye");
        addInfoIfAbsent(class_1802.field_17526, "Tall purple flower", "Used for magenta dye");
        addInfoIfAbsent(class_1802.field_17527, "Tall red flower", "Used for red dye");
        addInfoIfAbsent(class_1802.field_17529, "Tall pink flower", "Used for pink dye");
        addInfoIfAbsent(class_1802.field_8471, "Small plant", "Decorative vegetation");
        addInfoIfAbsent(class_1802.field_8561, "Tall plant", "Decorative vegetation");
        addInfoIfAbsent(class_1802.field_8602, "Common plant", "Grows on dirt");
        addInfoIfAbsent(class_1802.field_8256, "Tall grass", "Decorative plant");
        addInfoIfAbsent(class_1802.field_8689, "Dry shrub", "Found in deserts");
        addInfoIfAbsent(class_1802.field_17523, "Climbable plant", "Grows on walls");
        addInfoIfAbsent(class_1802.field_17524, "Floating plant", "Found on water");
        // field_17520, field_17531 and field_8648 in these three calls already have FARMING
        // entries, so the wording offered here is not stored. field_28652 and the keys after it
        // are new and do get their text.
        addInfoIfAbsent(class_1802.field_17520, "Spiny desert plant", "Can be smelted into dye");
        addInfoIfAbsent(class_1802.field_17531, "Tall river plant", "Used for paper and sugar");
        addInfoIfAbsent(class_1802.field_8648, "Fast-growing plant", "Used for sticks and scaffolding");
        addInfoIfAbsent(class_1802.field_28652, "Cave flower", "Emits spores");
        addInfoIfAbsent(class_1802.field_28656, "Decorative roots", "Found in lush caves");
        addInfoIfAbsent(class_1802.field_28658, "Tilts when stepped on", "Found in lush caves");
        addInfoIfAbsent(class_1802.field_28657, "Tilts when stepped on", "Used in parkour");

// Saplings & Leaves
        addInfoIfAbsent(class_1802.field_17503, "Foliage from oak trees", "Drops saplings or apples");
        addInfoIfAbsent(class_1802.field_17504, "Foliage from spruce trees", "Drops saplings");
        addInfoIfAbsent(class_1802.field_17505, "Foliage from birch trees", "Drops saplings");
        addInfoIfAbsent(class_1802.field_17506, "Foliage from jungle trees", "Drops saplings");
        addInfoIfAbsent(class_1802.field_17507, "Foliage from acacia trees", "Drops saplings");
        addInfoIfAbsent(class_1802.field_17508, "Foliage from dark oak trees", "Drops saplings or apples");
        addInfoIfAbsent(class_1802.field_37511, "Foliage from mangrove trees", "Drops propagules");
        addInfoIfAbsent(class_1802.field_42694, "Foliage from cherry trees", "Petals fall naturally");
        addInfoIfAbsent(class_1802.field_21987, "Nether fungus", "Used to grow warped trees");
        addInfoIfAbsent(class_1802.field_21988, "Nether fungus", "Repels hoglins");
        // field_17535 and field_17537 were set under FARMING and keep that text. field_17536 and
        // field_17538 through field_42688 are new, so their wording from this group is what gets
        // stored.
        addInfoIfAbsent(class_1802.field_17535, "Grows into an oak tree", "Needs light and space");
        addInfoIfAbsent(class_1802.field_17536, "Grows into a spruce tree", "Needs light and space");
        addInfoIfAbsent(class_1802.field_17537, "Grows into a birch tree", "Needs light and space");
        addInfoIfAbsent(class_1802.field_17538, "Grows into a jungle tree", "Needs 2x2 space for large trees");
        addInfoIfAbsent(class_1802.field_17539, "Grows into an acacia tree", "Needs light and space");
        addInfoIfAbsent(class_1802.field_17540, "Grows into a dark oak tree", "Requires 2x2 saplings");
        addInfoIfAbsent(class_1802.field_42688, "Grows into a cherry tree", "Found in cherry groves");

// ========== ITEMS ==========

// Decorative & Utility
        addInfoIfAbsent(class_1802.field_8892, "Decorative wall art", "Shows random image");
        // field_8143 and field_8694 keep their FARMING text. Only field_8892 and the candle-group
        // keys below are stored by this group.
        addInfoIfAbsent(class_1802.field_8143, "Displays items", "Can hold and rotate items");
        addInfoIfAbsent(class_1802.field_8694, "Displays armor", "Can hold equipment");
        addInfoIfAbsent(class_1802.field_8074, "Holds small plants", "Used for decoration");
        addInfoIfAbsent(class_1802.field_27024, "Light source", "Can be placed in groups");
        addInfoIfAbsent(class_1802.field_27025, "Colored candle", "Light source");
        addInfoIfAbsent(class_1802.field_27061, "Colored candle", "Light source");
        addInfoIfAbsent(class_1802.field_27058, "Colored candle", "Light source");
        addInfoIfAbsent(class_1802.field_27062, "Colored candle", "Light source");

// Redstone
        addInfoIfAbsent(class_1802.field_8725, "Conducts redstone power", "Used in circuits and mechanisms");
        // From this key through the last button in the run, every key already has text from the
        // first REDSTONE group, so none of these calls stores anything. The text already in the
        // table is the text that stays.
        addInfoIfAbsent(class_1802.field_8530, "Constant redstone power source", "Turns off when powered");
        addInfoIfAbsent(class_1802.field_8865, "Toggleable redstone power", "Acts as a switch");
        addInfoIfAbsent(class_1802.field_8781, "Short redstone pulse", "Shorter than wooden buttons");
        addInfoIfAbsent(class_1802.field_23834, "Short redstone pulse", "Stone-like timing");
        addInfoIfAbsent(class_1802.field_8780, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_8048, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_8174, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_8887, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_8605, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_8531, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_37530, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_42701, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_40223, "Short redstone pulse", "Wood buttons last longer than stone");
        addInfoIfAbsent(class_1802.field_22004, "Short redstone pulse", "Nether wood buttons don’t burn");
        addInfoIfAbsent(class_1802.field_22005, "Short redstone pulse", "Nether wood buttons don’t burn");
        // The keys from this one through the pressure-plate run are new, and each gets its own
        // pair. They are not written again below, so this text is final.
        addInfoIfAbsent(class_1802.field_8667, "Detects players and mobs", "Emits redstone power");
        addInfoIfAbsent(class_1802.field_8721, "Detects entities", "Outputs based on count");
        addInfoIfAbsent(class_1802.field_8592, "Detects entities", "Outputs based on count");
        addInfoIfAbsent(class_1802.field_8391, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_8707, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_8779, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_8047, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_8173, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_8886, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_37527, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_42704, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_40221, "Detects players, mobs, and items", "Wood variant");
        addInfoIfAbsent(class_1802.field_21993, "Detects players, mobs, and items", "Nether wood variant");
        addInfoIfAbsent(class_1802.field_21994, "Detects players, mobs, and items", "Nether wood variant");
        addInfoIfAbsent(class_1802.field_8366, "Used in traps and circuits", "Activates with tripwire");
        // field_8276 is already present, and it is later replaced again by the LOOT addInfo. This
        // call is skipped, and the returned text comes from LOOT.
        addInfoIfAbsent(class_1802.field_8276, "Used for bows and tripwire", "Dropped from spiders");
        // field_8537, field_8857 and field_8619 each keep their first REDSTONE text. This call and
        // the next two find existing keys.
        addInfoIfAbsent(class_1802.field_8537, "Detects block updates", "Emits redstone signal");
        addInfoIfAbsent(class_1802.field_8857, "Compares or measures redstone signals", "Used in circuits");
        addInfoIfAbsent(class_1802.field_8619, "Extends signal length", "Delays redstone signal");
        addInfoIfAbsent(class_1802.field_8249, "Pushes blocks", "Can push up to 12 blocks");
        addInfoIfAbsent(class_1802.field_8105, "Pushes and pulls blocks", "Uses slime on piston");
        addInfoIfAbsent(class_1802.field_8357, "Shoots or places items", "Activated by redstone");
        addInfoIfAbsent(class_1802.field_8878, "Drops items as entities", "Activated by redstone");
        // field_8239 first appears here, so this pair is stored. The Storage group later offers
        // the key again and is skipped, so "Transfers items automatically", "Used in automation"
        // is what callers get.
        addInfoIfAbsent(class_1802.field_8239, "Transfers items automatically", "Used in automation");
        addInfoIfAbsent(class_1802.field_8566, "Outputs power based on sunlight", "Used for time-based circuits");
        addInfoIfAbsent(class_1802.field_22420, "Emits signal when hit by projectile", "Redstone component");
        addInfoIfAbsent(class_1802.field_8247, "Outputs redstone when opened", "Used in traps");
        addInfoIfAbsent(class_1802.field_8230, "Emits light when powered", "Decorative redstone lighting");
        addInfoIfAbsent(class_1802.field_8643, "Plays musical tones", "Activated by redstone pulse");
        addInfoIfAbsent(class_1802.field_8565, "Plays music discs", "Requires redstone for automation");
        addInfoIfAbsent(class_1802.field_27051, "Attracts lightning", "Emits redstone pulse when struck");
        addInfoIfAbsent(class_1802.field_43194, "Detects vibrations", "Outputs redstone signal strength");
        addInfoIfAbsent(class_1802.field_28101, "Detects vibrations", "Emits redstone signal");
        addInfoIfAbsent(class_1802.field_37538, "Triggers warden in deep dark", "Emits redstone signal when activated");

// Rails
        addInfoIfAbsent(class_1802.field_8129, "Transport minecarts", "Basic rail track");
        // Rail and minecart keys are all new at this point and appear nowhere else, so each call
        // stores its pair directly.
        addInfoIfAbsent(class_1802.field_8848, "Accelerates minecarts", "Needs redstone power");
        addInfoIfAbsent(class_1802.field_8211, "Emits signal when minecart passes", "Used in automation");
        addInfoIfAbsent(class_1802.field_8655, "Activates minecarts", "Used with TNT and hoppers");
        addInfoIfAbsent(class_1802.field_8045, "Basic transport vehicle", "Rides on rails");
        addInfoIfAbsent(class_1802.field_8388, "Storage minecart", "Carries items on rails");
        addInfoIfAbsent(class_1802.field_8063, "Powered minecart", "Pushes other minecarts");
        addInfoIfAbsent(class_1802.field_8836, "Collects items", "Moves items through rails");
        addInfoIfAbsent(class_1802.field_8069, "Explosive minecart", "Detonates when powered");
        addInfoIfAbsent(class_1802.field_8220, "Minecart with command block", "Creative mode only");

// Storage
        addInfoIfAbsent(class_1802.field_8239, "Transfers items automatically", "Collects dropped items");
        // field_8239 above, and field_8878 and field_8357 below, already exist by the time this
        // group runs, so those three calls write nothing. field_8106 and field_8466 are new and
        // get these pairs.
        addInfoIfAbsent(class_1802.field_8106, "Stores up to 27 item stacks", "Can be combined for double chest");
        addInfoIfAbsent(class_1802.field_8466, "Accesses ender storage", "Shared across world");
        addInfoIfAbsent(class_1802.field_8878, "Drops items when powered", "Used in automation");
        addInfoIfAbsent(class_1802.field_8357, "Shoots items when powered", "Used in traps");

// Crafting & Workstations
        addInfoIfAbsent(class_1802.field_8732, "Smelts ores and food", "Uses fuel");
        // field_16306 and field_16308 are set in this group. The Villager-Related group offers
        // them again and is skipped, so the wording from this group stays. field_8465 in this
        // group keeps its Utility Blocks text.
        addInfoIfAbsent(class_1802.field_16306, "Smelts ores faster", "Uses fuel");
        addInfoIfAbsent(class_1802.field_16309, "Cooks food faster", "Uses fuel");
        addInfoIfAbsent(class_1802.field_8740, "Brews potions", "Uses blaze powder as fuel");
        addInfoIfAbsent(class_1802.field_8465, "Used to craft items", "Opens 3x3 grid");
        addInfoIfAbsent(class_1802.field_8782, "Repairs and combines items", "Costs XP");
        addInfoIfAbsent(class_1802.field_16311, "Removes enchantments", "Repairs tools");
        addInfoIfAbsent(class_1802.field_16305, "Cuts stone blocks precisely", "Used for building blocks");
        addInfoIfAbsent(class_1802.field_16308, "Upgrades gear to netherite", "Used for templates");
        addInfoIfAbsent(class_1802.field_16313, "Edits and clones maps", "Used with paper");
        addInfoIfAbsent(class_1802.field_8772, "Applies banner patterns", "Used with dye");
        addInfoIfAbsent(class_1802.field_16310, "Villager workstation", "Currently decorative");
        addInfoIfAbsent(class_1802.field_17530, "Turns plants into bone meal", "Used in farms");

// Villager-Related
        addInfoIfAbsent(class_1802.field_16307, "Stores items", "Compact storage block");
        addInfoIfAbsent(class_1802.field_16306, "Smelts ores quickly", "Uses fuel");
        addInfoIfAbsent(class_1802.field_16308, "Upgrades diamond gear", "Used for templates");
        addInfoIfAbsent(class_1802.field_8638, "Holds water, lava, or potion", "Used for dyeing and brewing");
        addInfoIfAbsent(class_1802.field_16312, "Holds books", "Used by librarian villagers");

// Bells & Bees
        addInfoIfAbsent(class_1802.field_16315, "Rings to alert villagers", "Found in villages");
        // Both keys here are new and appear only once, so each call stores its pair.
        addInfoIfAbsent(class_1802.field_20416, "Stores bees and honey", "Harvest with bottles or shears");

// Campfires & Torches
        addInfoIfAbsent(class_1802.field_17346, "Cooking and light source", "Smoke rises upwards");
        addInfoIfAbsent(class_1802.field_23842, "Cooler blue flame", "Repels piglins");

// Shulker Boxes (Any Color)
        addInfoIfAbsent(class_1802.field_8545, "Portable storage", "Keeps items when broken");
        // Sixteen distinct keys receive the same pair. Each gets an independent list, so changing
        // one entry's strings here affects only that key.
        addInfoIfAbsent(class_1802.field_8722, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8268, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8676, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8350, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8816, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8380, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8271, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8461, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8451, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8627, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8548, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8050, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8520, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8829, "Portable storage", "Keeps items when broken");
        addInfoIfAbsent(class_1802.field_8584, "Portable storage", "Keeps items when broken");

        // ========== RAW MATERIALS ==========
        addInfo(class_1802.field_33400, "Can be smelted into iron ingots", "Dropped from iron ore or raw blocks");
        // The calls switch back to addInfo, which puts without checking. Every key in the
        // remaining groups gets exactly the text written here, replacing anything stored earlier.
        // That includes entries stored by addInfo and by addInfoIfAbsent alike.
        addInfo(class_1802.field_33402, "Can be smelted into gold ingots", "Found deep underground");
        addInfo(class_1802.field_33401, "Smelts into copper ingots", "Found in veins between Y=47 and Y=-16");
        addInfo(class_1802.field_8713, "Fuel for furnaces", "Found in stone layers");
        addInfo(class_1802.field_8620, "Used for tools, armor, and machinery", "Smelted from raw iron");
        addInfo(class_1802.field_8695, "Used in redstone components and trading", "Smelted from raw gold");
        // field_27022 had a different pair from the first BLOCKS group. This put replaces it, so
        // this pair is the one returned.
        addInfo(class_1802.field_27022, "Used for lightning rods and spyglasses", "Tarnishes over time");

        // ========== GEMS & MINERALS ==========
        addInfo(class_1802.field_8477, "Used for strong tools and armor", "Rare underground gem");
        // field_8687 and field_8155 in this group replace their earlier pairs. field_8725 replaces
        // the entry made by addInfoIfAbsent in the Redstone group, which shows that an entry
        // written through addInfoIfAbsent is not protected from a later addInfo.
        addInfo(class_1802.field_8687, "Used for trading with villagers", "Found in mountain biomes");
        addInfo(class_1802.field_8725, "Used for wiring and circuits", "Found deep underground");
        addInfo(class_1802.field_8759, "Used for enchanting and blue dye", "Found in mid-depth caves");
        addInfo(class_1802.field_8155, "Used in comparators and observers", "Found in the nether");
        addInfo(class_1802.field_27063, "Used for spyglasses and tinted glass", "Found in amethyst geodes");

        // ========== NETHERITE & ADVANCED ==========
        addInfo(class_1802.field_8281, "Extremely tough stone", "Formed when water touches lava");
        addInfo(class_1802.field_22421, "Used to set respawn anchors", "Found in ruined portals");
        addInfo(class_1802.field_22021, "Refine four with gold to make netherite ingot", "Found in bastions");
        addInfo(class_1802.field_22020, "Upgrades diamond gear", "Does not burn in lava");

        // ========== LOOT ==========
        addInfo(class_1802.field_8276, "Used for bows and fishing rods", "Dropped by spiders");
        // Each LOOT key replaces an earlier entry: field_8276, field_8153, field_8745 and
        // field_8606 from the first MOB DROPS group, and field_8680 from Food.
        addInfo(class_1802.field_8153, "Used for arrows and books", "Dropped by chickens");
        addInfo(class_1802.field_8745, "Used for books and armor", "Dropped by cows and horses");
        addInfo(class_1802.field_8606, "Used for bone meal", "Dropped by skeletons");
        addInfo(class_1802.field_8680, "Used in potions", "Dropped by spiders");

        // ========== MOB DROPS ==========
        addInfo(class_1802.field_8054, "Used for TNT and fireworks", "Dropped by creepers");
        // Most keys here are new. field_8070 and field_8135 replace their BREWING pairs,
        // field_8815 replaces its END pair and field_20417 replaces its Food pair.
        addInfo(class_1802.field_8894, "Used for brewing stands and blaze powder", "Dropped by blazes");
        addInfo(class_1802.field_8777, "Used in leads and sticky pistons", "Dropped by slimes");
        addInfo(class_1802.field_8634, "Teleports player", "Dropped by endermen");
        addInfo(class_1802.field_8070, "Used for regeneration potions", "Dropped by ghasts");
        addInfo(class_1802.field_8135, "Used for fire resistance potions", "Dropped by magma cubes");
        addInfo(class_1802.field_8815, "Crafts shulker boxes", "Dropped by shulkers");
        addInfo(class_1802.field_8614, "Used to repair elytra", "Dropped by phantoms");
        addInfo(class_1802.field_8791, "Used to summon the Wither", "Extremely rare drop");
        addInfo(class_1802.field_8137, "Used to craft beacons", "Dropped by the Wither");
        addInfo(class_1802.field_28410, "Used to make glowing text", "Dropped by glow squids");
        addInfo(class_1802.field_8794, "Used for black dye", "Dropped by squids");
        addInfo(class_1802.field_20417, "Restores hunger and cures poison", "Collected from beehives");
        addInfo(class_1802.field_20414, "Used for wax and decoration", "Collected from hives with shears");
        addInfo(class_1802.field_8161, "Used for turtle shells", "Dropped by baby turtles growing up");
        // This is the last write in the block. Any entry appended after it through addInfo would
        // override every earlier text for its key, while one appended through addInfoIfAbsent
        // would apply only to keys never written above.
        addInfo(class_1802.field_8662, "Used for prismarine blocks", "Dropped by guardians");
    }

    /**
     * Builds a fresh ArrayList and copies the varargs strings into it in argument order, so the
     * stored list does not depend on the array the caller passed. put then replaces any previous
     * list for the key, which is how later calls win. With zero strings it stores an empty list,
     * which getItemInfo treats like a missing key. A null item becomes HashMap's null key, and a
     * null string would be stored as a null line.
     */
    private static void addInfo(class_1792 item, String... info) {
        List<String> infoList = new ArrayList<>();
        for (String line : info) {
            infoList.add(line);
        }
        // put returns the list it replaced, and this code discards it. Overwriting an earlier
        // entry therefore happens silently, with no log or error.
        ITEM_INFO.put(item, infoList);
    }

    /**
     * Only the key returned by method_7909 takes part in the lookup; nothing else on the stack is
     * read, so every stack with the same key gets the same lines. For a hit, the list stored in
     * ITEM_INFO itself is returned, not a copy, so a caller that adds, removes or edits lines
     * changes what every later call returns for that key. A null stack throws NullPointerException
     * at the method_7909 call.
     */
    public static List<String> getItemInfo(class_1799 stack) {
        List<String> info = ITEM_INFO.get(stack.method_7909());
        // Both a missing key, where get returns null, and a key stored with an empty list lead to
        // the placeholder. Since every stored list in the shown calls has two lines, callers
        // always get at least one line back.
        if (info == null || info.isEmpty()) {
            // A new placeholder list is built on every miss, so callers never share one
            // placeholder instance, and changing a returned placeholder affects nothing else.
            List<String> noInfo = new ArrayList<>();
            noInfo.add("No info on this :(");
            return noInfo;
        } else {
            // Example: for a stack whose key is field_8725, this returns the GEMS list "Used for
            // wiring and circuits", "Found deep underground", the same object each time.
            return info;
        }
    }

    /**
     * Writes only when containsKey is false, so any existing entry is left as it is, including an
     * empty list. It guards only against earlier writes; an addInfo that runs later for the same
     * key still replaces what this method stored.
     */
    private static void addInfoIfAbsent(class_1792 item, String... info) {
        if (!ITEM_INFO.containsKey(item)) {
            // Delegates to addInfo so both writers build and store lists the same way; the only
            // difference between them is the presence check above.
            addInfo(item, info);
        }
    }
}

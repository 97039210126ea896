/*
 * Builds a fixed catalogue of research nodes once, when the class is first initialized, and serves
 * lookups on it. The static block calls registerTechs, which makes one register call per node.
 * Each call turns a short path into a "corrosylva" identifier, wraps the arguments in a TechNode
 * and stores it in the shared map. Parent links are stored only as identifiers, so every parent
 * path must match a path registered in registerTechs for a lookup of that parent to succeed.
 * Callers reach nodes through either getNode overload or through a copy of the map from
 * getAllNodes.
 */
package nortero.corrosylva.screen.techtree;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

public class TechTreeRegistry {
    /**
     * Single shared store keyed by full identifier. It is filled only from the static initializer.
     * A second register with the same path replaces the earlier node, because HashMap.put
     * overwrites.
     */
    private static final Map<class_2960, TechNode> TECH_NODES = new HashMap<>();

    static {
        // Runs once, on first use of the class, so both getNode overloads and getAllNodes see the
        // filled map. If registerTechs throws here, class initialization fails with
        // ExceptionInInitializerError and the class becomes unusable.
        registerTechs();
    }

    /**
     * Each call passes, in order, the path, display name, description, two integers x and y, cost,
     * icon, parent set, reward and, optionally, the required items. Parents are written with
     * id(...) so they share the "corrosylva" namespace of the keys, and Tier 1 uses Set.of() for
     * no parents. Entries are listed parent-first, but insertion order has no effect on HashMap
     * lookups.
     */
    private static void registerTechs() {
        // PHASE 1

        // Tier 1 (no dependencies)
        register("basic_machinery", "Phase 1: Basic Machinery", "The foundation of all industry",
                5, 10, 100, new class_1799(class_1802.field_8773), Set.of(),
                TechReward.giveMessage("You unlocked the fundamentals of machinery!"));

        // Tier 2
        register("advanced_gears", "Advanced Gears", "Precision engineering at its finest",
                2, 9, 20, new class_1799(class_1802.field_8557), Set.of(id("basic_machinery")),
                TechReward.giveMessage("Advanced gears are now available!"), List.of(
                        new class_1799(class_1802.field_8620, 10)
                ));
        // Uses the nine-argument overload, so this node gets an empty required-items list. Compare
        // advanced_gears above, whose list holds one class_1799 stack of 10.
        register("automation", "Automation", "Automate your processes",
                5, 9, 20, new class_1799(class_1802.field_8249), Set.of(id("basic_machinery")),
                TechReward.giveItems(new class_1799(class_1802.field_8725, 16)));
        register("material_science", "Material Science", "Understanding advanced materials",
                8, 9, 25, new class_1799(ModItems.DEEPSTONE_ALLOY), Set.of(id("basic_machinery")),
                TechReward.giveItems(new class_1799(ModItems.DEEPSTONE_ALLOY, 2)),
                List.of(
                        new class_1799(class_1802.field_8620, 5),
                        new class_1799(class_1802.field_29025, 5)
                ));

        // Tier 3
        register("steam_power", "Steam Power", "Harness the power of steam",
                2, 8, 35, new class_1799(class_1802.field_8732), Set.of(id("advanced_gears")),
                TechReward.giveMessage("Steam Power unlocked!"));
        register("mass_production", "Mass Production", "Efficient bulk manufacturing",
                5, 8, 30, new class_1799(class_1802.field_8239), Set.of(id("automation")),
                TechReward.giveItems(new class_1799(class_1802.field_8239, 4)));
        register("alloy_refinement", "Alloy Refinement", "Advanced metalworking techniques",
                8, 8, 35, new class_1799(ModBlocks.STEEL_CONCRETE_BRICK), Set.of(id("material_science")),
                TechReward.giveItems(new class_1799(ModBlocks.STEEL_CONCRETE_BRICK, 8)), List.of(
                        new class_1799(class_1802.field_8620, 8),
                        new class_1799(class_1802.field_8735, 8)
                ));

        // Tier 4
        register("manufacturing", "Manufacturing", "Beginning of automated mass production",
                6, 7, 40, new class_1799(ModBlocks.DEEPSTONE_ALLOY_TILING), Set.of(id("mass_production"), id("alloy_refinement")),
                TechReward.giveItems(new class_1799(ModItems.DEEPSTONE_ALLOY, 4)));
        // Lists two parents from different branches, steam_power and mass_production. How a
        // multi-parent set is evaluated is up to TechNode and its callers, since the registry only
        // stores the set.
        register("industrial_explosives", "Industrial Explosives", "Controlled demolition",
                3, 7, 35, new class_1799(class_1802.field_8626), Set.of(id("steam_power"), id("mass_production")),
                TechReward.giveItems(new class_1799(class_1802.field_8626, 4)), List.of(
                        new class_1799(class_1802.field_8054, 16),
                        new class_1799(class_1802.field_8858, 16)
                ));

        // Tier 5
        register("tunneler", "Tunneler", "Automated mining technology",
                9, 6, 55, new class_1799(ModBlocks.TUNNELER), Set.of(id("manufacturing")),
                TechReward.giveItems(new class_1799(ModItems.TUNNELER_MANUSCRIPT, 1)));
        register("industrial_tnt", "Industrial TNT", "Military-grade explosives",
                3, 6, 45, new class_1799(ModBlocks.INDUSTRY_TNT), Set.of(id("industrial_explosives"), id("manufacturing")),
                TechReward.giveItems(new class_1799(ModBlocks.INDUSTRY_TNT, 2)), List.of(
                        new class_1799(class_1802.field_8793, 1),
                        new class_1799(ModBlocks.CORRODED_STEEL, 2)
                ));
        // TechReward.combined bundles an item reward and a message into one value, so the node
        // still receives exactly one TechReward argument.
        register("electric_age", "Electric Age", "Enter the modern era",
                6, 6, 60, new class_1799(ModItems.POWER_CORE), Set.of(id("steam_power"), id("manufacturing")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.POWER_CORE, 3)),
                        TechReward.giveMessage("You have entered the Electric Age!")
                ), List.of(
                        new class_1799(class_1802.field_8477, 1),
                        new class_1799(ModItems.CHARGED_REDSTONE, 2)
                ));

        // Tier 6
        register("batteries", "Batteries", "Efficient energy storage",
                6, 5, 50, new class_1799(ModBlocks.BATTERY), Set.of(id("electric_age")),
                TechReward.giveItems(new class_1799(ModBlocks.BATTERY, 3)), List.of(
                        new class_1799(class_1802.field_27022, 8),
                        new class_1799(ModItems.POWER_CORE, 1)
                ));
        // The message only announces an effect. Nothing in this registry changes how research
        // points are counted.
        register("enhanced_research", "Enhanced Research", "More efficient research methods",
                9, 5, 35, new class_1799(ModItems.RESEARCH_SHARD), Set.of(id("electric_age")),
                TechReward.giveMessage("Research shards now grant double research points!"), List.of(
                        new class_1799(class_1802.field_8687, 4)
                ));
        register("redstone_amplification", "Redstone Amplification", "Supercharge your redstone",
                3, 5, 40, new class_1799(ModItems.CHARGED_REDSTONE), Set.of(id("electric_age")),
                TechReward.giveItems(new class_1799(ModItems.CHARGED_REDSTONE, 4)), List.of(
                        new class_1799(class_1802.field_8725, 32),
                        new class_1799(class_1802.field_8477, 1)
                ));

        // PHASE 1 - Tier 7
        register("weapon_systems", "Weapon Systems", "Military applications of electricity",
                4, 4, 55, new class_1799(class_1802.field_8802), Set.of(id("batteries"), id("redstone_amplification")),
                TechReward.giveMessage("Advanced weapons are now within reach!"), List.of(
                        new class_1799(class_1802.field_8802, 1),
                        new class_1799(class_1802.field_8695, 8)
                ));
        register("tool_enhancement", "Tool Enhancement", "Electrically powered tools",
                8, 4, 55, new class_1799(class_1802.field_8556), Set.of(id("batteries"), id("enhanced_research")),
                TechReward.giveMessage("Enhanced tools are now possible!"), List.of(
                        new class_1799(class_1802.field_8556, 1),
                        new class_1799(ModItems.DEEPSTONE_ALLOY, 4)
                ));

        // PHASE 1 - Tier 8
        register("burst_sword", "Burst Sword", "A dash-enabled combat weapon",
                2, 3, 80, new class_1799(ModItems.BURST_SWORD), Set.of(id("weapon_systems")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.BURST_SWORD, 1)),
                        TechReward.giveMessage("Right click with the Burst Sword to dash forward. Upgrade it to damage enemies you dash through!")
                ), List.of(
                        new class_1799(class_1802.field_8802, 1),
                        new class_1799(ModItems.POWER_CORE, 2)
                ));

        register("gravity_maul", "Gravity Maul", "Manipulate gravity itself",
                4, 3, 85, new class_1799(ModItems.GRAVITY_MAUL), Set.of(id("weapon_systems")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.GRAVITY_MAUL, 1)),
                        TechReward.giveMessage("Shift + Right Click to toggle between Slam and Pull modes!")
                ), List.of(
                        new class_1799(class_1802.field_8802, 1),
                        new class_1799(ModItems.POWER_CORE, 2),
                        new class_1799(ModItems.DEEPSTONE_ALLOY, 2),
                        new class_1799(ModItems.REFINED_GOLD_BAR, 2)
                ));

        register("railcarbine", "Railcarbine", "Magnetic Accelerator",
                0, 3, 80, new class_1799(ModItems.RAILCARBINE), Set.of(id("weapon_systems")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.RAILCARBINE, 1)),
                        TechReward.giveMessage("Hit enemies to charge up your kinetic slug")
                ), List.of(
                        new class_1799(class_1802.field_8802, 1),
                        new class_1799(ModItems.POWER_CORE, 2),
                        new class_1799(ModItems.DEEPSTONE_ALLOY, 2),
                        new class_1799(class_1802.field_8603, 2)
                ));

        // The x value of -2 is passed through unchanged, because register applies no range check
        // to x, y or cost.
        register("arc_capacitor_blade", "Arc Capacitor Blade", "Build charge and launch beams",
                -2, 3, 70, new class_1799(ModItems.ARC_CAPACITOR_BLADE), Set.of(id("weapon_systems")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.ARC_CAPACITOR_BLADE, 1)),
                        TechReward.giveMessage("Hit enemies to charge up your beam, but carefull not to overcharge")
                ), List.of(
                        new class_1799(class_1802.field_8802, 1),
                        new class_1799(ModItems.POWER_CORE, 2),
                        new class_1799(ModItems.CHARGED_REDSTONE, 12),
                        new class_1799(class_1802.field_8603, 2)
                ));

        register("charged_alloy_axe", "Charged Alloy Axe", "Tree-felling technology",
                7, 3, 80, new class_1799(ModItems.CHARGED_ALLOY_AXE), Set.of(id("tool_enhancement")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.CHARGED_ALLOY_AXE, 1)),
                        TechReward.giveMessage("Shift and mine logs to destroy entire trees at once!")
                ), List.of(
                        new class_1799(ModItems.DEEPSTONE_ALLOY, 3),
                        new class_1799(class_1802.field_8556, 1),
                        new class_1799(ModItems.CHARGED_REDSTONE, 6)
                ));

        // PHASE 1 - Tier 9
        register("quantum_engineering", "Quantum Engineering", "The pinnacle of technology",
                9, 3, 100, new class_1799(class_1802.field_8137), Set.of(id("charged_alloy_axe"), id("enhanced_research")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(class_1802.field_8367, 1)),
                        TechReward.giveMessage("You have mastered the ultimate technology!")
                ), List.of(
                        new class_1799(class_1802.field_8137, 1)
                ));

        // PHASE 2

        // Phase 2 Unlock
        register("phase_2_nether", "Phase 2: The Nether", "Unlock the gateway to a new dimension",
                5, 2, 120, new class_1799(ModItems.NETHER_KEY),
                Set.of(id("burst_sword"), id("gravity_maul"), id("charged_alloy_axe")),
                TechReward.combined(
                        TechReward.giveItems(new class_1799(ModItems.NETHER_KEY, 1)),
                        TechReward.giveMessage("§cPhase 2 Unlocked! Right-click the Nether Key to be able to light nether portals!")
                ), List.of(
                        new class_1799(class_1802.field_8187, 2),
                        new class_1799(ModItems.POWER_CORE, 4),
                        new class_1799(class_1802.field_8281, 10)
                ));
    }

    /**
     * The full form derives the key from name through id, so the map key and the identifier stored
     * in the node are the same object. The parents set and the requiredItems list are handed to
     * TechNode as given.
     */
    private static void register(String name, String displayName, String description, int x, int y, int cost, class_1799 icon, Set<class_2960> parents, TechReward reward, List<class_1799> requiredItems) {
        class_2960 identifier = id(name);
        TechNode node = new TechNode(identifier, displayName, description, x, y, cost, icon, parents, reward, requiredItems);
        // put replaces any node already stored under this identifier, so a repeated path keeps
        // only the last registration.
        TECH_NODES.put(identifier, node);
    }

    /**
     * Overload for nodes without item requirements. It delegates with List.of(), an immutable
     * empty list, so the full form never receives null here.
     */
    private static void register(String name, String displayName, String description, int x, int y, int cost, class_1799 icon, Set<class_2960> parents, TechReward reward) {
        register(name, displayName, description, x, y, cost, icon, parents, reward, List.of());
    }

    /**
     * Example: id("batteries") yields namespace "corrosylva" and path "batteries", which equals
     * the key that register("batteries", ...) stored.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("corrosylva", path);
    }

    /**
     * Returns null when no node has this identifier, as HashMap.get does for an absent key.
     */
    public static TechNode getNode(class_2960 id) {
        return TECH_NODES.get(id);
    }

    /**
     * Builds the identifier the same way id does, so getNode("automation") finds the node
     * registered under "automation".
     */
    public static TechNode getNode(String id) {
        return getNode(class_2960.method_60655("corrosylva", id));
    }

    /**
     * Returns a new HashMap, so callers can add or remove entries without changing the registry.
     * The TechNode values are shared, not copied.
     */
    public static Map<class_2960, TechNode> getAllNodes() {
        return new HashMap<>(TECH_NODES);
    }
}

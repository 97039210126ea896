/*
 * Builds the mod's items as static fields, each passed through registerItem under the "corrosylva"
 * namespace when the class is first initialized. Most entries are anonymous subclasses whose
 * method_7851 override adds fixed tooltip keys ahead of whatever the base class adds. Three swords
 * also override method_7857 and getRecipeRemainder so that each crafting use wears them down by
 * 2000 until they are used up. Calling registerModItems is the first use of the class, so it runs
 * every field initializer in declaration order, then logs a message and attaches a listener
 * through ItemGroupEvents.
 */
package nortero.corrosylva.item;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.item.custom.ArcCapacitorBladeItem;
import nortero.corrosylva.item.custom.BioSynchronizerItem;
import nortero.corrosylva.item.custom.BurstSwordItem;
import nortero.corrosylva.item.custom.ChargedAlloyAxeItem;
import nortero.corrosylva.item.custom.ChargedBurstSwordItem;
import nortero.corrosylva.item.custom.ChronoReaverItem;
import nortero.corrosylva.item.custom.DirectionalCompassItem;
import nortero.corrosylva.item.custom.GravityMaulItem;
import nortero.corrosylva.item.custom.InfoBookItem;
import nortero.corrosylva.item.custom.InnovationCodexItem;
import nortero.corrosylva.item.custom.NetherKeyItem;
import nortero.corrosylva.item.custom.PurifiedWaterItem;
import nortero.corrosylva.item.custom.RailcarbineItem;
import nortero.corrosylva.item.custom.ResearchShardItem;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * There are no instances; all state lives in static final fields, each assigned exactly once, top
 * to bottom, during class initialization.
 */
public class ModItems {
    /**
     * The builder gets both a food component and method_7889(32); the anonymous subclass exists
     * only to add a tooltip key.
     */
    public static final class_1792 POWER_CORE = registerItem("power_core", new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.POWER_CORE).method_7889(32)) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            // The key is added before the super call, so this line sits above any entries the base
            // method_7851 appends to the same list; every override below follows this order.
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.power_core"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * The builder has no settings chained, unlike POWER_CORE, so everything except the tooltip
     * stays at the class_1793 defaults.
     */
    public static final class_1792 CHARGED_REDSTONE = registerItem("charged_redstone", new class_1792(new class_1792.class_1793()) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.charged_redstone"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * Plain class_1792 with no override, so it shows no tooltip beyond what the base class
     * supplies.
     */
    public static final class_1792 TATTERED_JOURNAL = registerItem("tattered_journal", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * The five INDUSTRIAL_HEART fields share the same chain, method_7889(1) followed by
     * method_24359, and differ only in their registry name.
     */
    public static final class_1792 INDUSTRIAL_HEART_KNOWLEDGE = registerItem("industrial_heart_knowledge", new class_1792(new class_1792.class_1793().method_7889(1).method_24359()));
    public static final class_1792 INDUSTRIAL_HEART_FLAME = registerItem("industrial_heart_flame", new class_1792(new class_1792.class_1793().method_7889(1).method_24359()));
    public static final class_1792 INDUSTRIAL_HEART_DEPTHS = registerItem("industrial_heart_depths", new class_1792(new class_1792.class_1793().method_7889(1).method_24359()));
    public static final class_1792 INDUSTRIAL_HEART_TEMPEST = registerItem("industrial_heart_tempest", new class_1792(new class_1792.class_1793().method_7889(1).method_24359()));
    public static final class_1792 INDUSTRIAL_HEART_PURITY = registerItem("industrial_heart_purity", new class_1792(new class_1792.class_1793().method_7889(1).method_24359()));
    /**
     * DirectionalCompassItem gets no anonymous subclass here, so any tooltip or behaviour comes
     * from that class alone.
     */
    public static final class_1792 DIRECTIONAL_COMPASS = registerItem("directional_compass",
            new DirectionalCompassItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 LORE_BOOK_FIVE_HEARTS = registerItem("lore_book_five_hearts", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * The override extends ResearchShardItem, so its super call reaches ResearchShardItem's
     * method_7851 rather than the base class_1792 version.
     */
    public static final class_1792 RESEARCH_SHARD = registerItem("research_shard", new ResearchShardItem(new class_1792.class_1793().method_7889(64)) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.research_shard"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * The material is passed twice: once to the BurstSwordItem constructor and once to
     * class_1829.method_57394 together with 5 and -2.0f, whose result goes into the builder
     * through method_57348.
     */
    public static final class_1792 BURST_SWORD = registerItem("burst_sword", new BurstSwordItem(ModToolMaterials.PURITE,
            new class_1792.class_1793().method_57348(class_1829.method_57394(
                    ModToolMaterials.PURITE, 5, -2.0f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.burst_sword"));
            super.method_7851(stack, context, tooltip, type);
        }

        @Override
        public boolean method_7857() {
            return true;
        }

        // Each crafting use costs 2000 durability; the sword is consumed once it runs out.
        @Override
        public class_1799 getRecipeRemainder(class_1799 stack) {
            // Example: if method_7919 reports 1000 on the incoming stack, ret moves to 3000; with
            // method_7936 at 4000, ret is returned, and the next craft raises it to 5000, which
            // crosses the limit.
            class_1799 ret = stack.method_7972();
            ret.method_7974(ret.method_7919() + 2000);

            // Because the test is >= rather than >, exactly reaching the limit also ends the
            // sword: a value of 4000 against 4000 yields field_8037, not a stack with no wear
            // left.
            if (ret.method_7919() >= ret.method_7936()) {
                ret = class_1799.field_8037;
            }

            return ret;
        }
    });
    /**
     * Same material and -2.0f as BURST_SWORD, but method_57394 receives 3 instead of 5, and the
     * tooltip key is "c_burst_sword", not the registry name.
     */
    public static final class_1792 CHARGED_BURST_SWORD = registerItem("charged_burst_sword", new ChargedBurstSwordItem(ModToolMaterials.PURITE,
            new class_1792.class_1793().method_57348(class_1829.method_57394(
                    ModToolMaterials.PURITE, 3, -2.0f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.c_burst_sword"));
            super.method_7851(stack, context, tooltip, type);
        }

        @Override
        public boolean method_7857() {
            return true;
        }

        // Each crafting use costs 2000 durability; the sword is consumed once it runs out.
        @Override
        public class_1799 getRecipeRemainder(class_1799 stack) {
            class_1799 ret = stack.method_7972();
            // The same 2000 step and limit test as BURST_SWORD; a change to one copy must be
            // repeated in the other two swords.
            ret.method_7974(ret.method_7919() + 2000);

            if (ret.method_7919() >= ret.method_7936()) {
                ret = class_1799.field_8037;
            }

            return ret;
        }
    });
    /**
     * The tooltip key is "tooltip.corrosylva.ration", which does not follow the registry name
     * "sandwich_ration".
     */
    public static final class_1792 SANDWICH_RATION = registerItem("sandwich_ration",
            new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.SANDWICH_RATION)) {
                @Override
                public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
                    tooltip.add(class_2561.method_43471("tooltip.corrosylva.ration"));
                    super.method_7851(stack, context, tooltip, type);
                }
            });
    /**
     * The builder values come from class_1743.method_57346, which takes two floats (4.2f, -2.8f),
     * rather than from class_1829.method_57394 like the swords.
     */
    public static final class_1792 CHARGED_ALLOY_AXE = registerItem("charged_alloy_axe", new ChargedAlloyAxeItem(ModToolMaterials.ALLOY,
            new class_1792.class_1793().method_57348(class_1743.method_57346(
                    ModToolMaterials.ALLOY, 4.2f, -2.8f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.c_alloy_axe"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * GRAVITY_MAUL and BIO_SYNCHRONIZER pass identical arguments (ALLOY, 4, -2.2f) to
     * method_57394, so only their own classes and tooltips set them apart.
     */
    public static final class_1792 GRAVITY_MAUL = registerItem("gravity_maul", new GravityMaulItem(ModToolMaterials.ALLOY,
            new class_1792.class_1793().method_57348(class_1829.method_57394(
                    ModToolMaterials.ALLOY, 4, -2.2f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.gravity_maul"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    public static final class_1792 ARC_CAPACITOR_BLADE = registerItem("arc_capacitor_blade", new ArcCapacitorBladeItem(ModToolMaterials.ALLOY,
            new class_1792.class_1793().method_57348(class_1829.method_57394(
                    ModToolMaterials.ALLOY, 5, -2.4f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            // Five numbered keys are added in order .1 to .5, one list entry each, so the tooltip
            // lines appear in that order.
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.arc_capacitor_blade.1"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.arc_capacitor_blade.2"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.arc_capacitor_blade.3"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.arc_capacitor_blade.4"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.arc_capacitor_blade.5"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    public static final class_1792 BIO_SYNCHRONIZER = registerItem("bio_synchronizer", new BioSynchronizerItem(ModToolMaterials.ALLOY,
            new class_1792.class_1793().method_57348(class_1829.method_57394(
                    ModToolMaterials.ALLOY, 4, -2.2f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            // Six numbered keys, one entry each, added in order before the super call.
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.bio_synchronizer.1"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.bio_synchronizer.2"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.bio_synchronizer.3"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.bio_synchronizer.4"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.bio_synchronizer.5"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.bio_synchronizer.6"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * method_57394 is a static method called through RailcarbineItem; if RailcarbineItem declares
     * its own method_57394, that version is used, otherwise the inherited one.
     */
    public static final class_1792 RAILCARBINE = registerItem("railcarbine", new RailcarbineItem(ModToolMaterials.ALLOY,
            new class_1792.class_1793().method_57348(RailcarbineItem.method_57394(
                    ModToolMaterials.ALLOY, 3, -2.4f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            // Six numbered keys, in the same pattern as BIO_SYNCHRONIZER.
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.railcarbine.1"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.railcarbine.2"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.railcarbine.3"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.railcarbine.4"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.railcarbine.5"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.railcarbine.6"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * Like CHARGED_ALLOY_AXE, this goes through class_1743.method_57346 with floats, here 3.0f and
     * -3.0f.
     */
    public static final class_1792 CHRONO_REAVER = registerItem("chrono_reaver", new ChronoReaverItem(ModToolMaterials.ALLOY,
            new class_1792.class_1793().method_57348(class_1743.method_57346(
                    ModToolMaterials.ALLOY, 3.0f, -3.0f))) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.chrono_reaver.1"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.chrono_reaver.2"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.chrono_reaver.3"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.chrono_reaver.4"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * A food item whose only override adds the "medicine" key.
     */
    public static final class_1792 MEDICINE = registerItem("medicine",
            new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.MEDICINE)) {
                @Override
                public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
                    tooltip.add(class_2561.method_43471("tooltip.corrosylva.medicine"));
                    super.method_7851(stack, context, tooltip, type);
                }
            });
    /**
     * Same pattern as MEDICINE, using the NUTRIENT_GEL food component and its own key.
     */
    public static final class_1792 NUTRIENT_GEL = registerItem("nutrient_gel", new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.NUTRIENT_GEL)) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.nutrient_gel"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * InnovationCodexItem is registered without an anonymous subclass, so it adds no tooltip key
     * here.
     */
    public static final class_1792 INNOVATION_CODEX = registerItem("innovation_codex", new InnovationCodexItem(new class_1792.class_1793().method_7889(1)));
    /**
     * Same food pattern as NUTRIENT_GEL, with the CHARGED_GEL component.
     */
    public static final class_1792 CHARGED_GEL = registerItem("charged_gel", new class_1792(new class_1792.class_1793().method_19265(ModFoodComponents.CHARGED_GEL)) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.charged_gel"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * No method_7889 is chained, unlike the other book-like entries that pass 1; three numbered
     * keys are added.
     */
    public static final class_1792 TUNNELER_MANUSCRIPT = registerItem("tunneler_manuscript", new class_1792(new class_1792.class_1793()) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.tunneler_manuscript.1"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.tunneler_manuscript.2"));
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.tunneler_manuscript.3"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * Registered directly as InfoBookItem with method_7889(1) and no tooltip override.
     */
    public static final class_1792 INFO_BOOK = registerItem("info_book", new InfoBookItem(new class_1792.class_1793().method_7889(1)));
    /**
     * Lines from here to REFINED_AMETHYST_NUGGET are plain class_1792 entries with default
     * settings and no overrides.
     */
    public static final class_1792 TOXIC_LEAF = registerItem("toxic_leaf", new class_1792(new class_1792.class_1793()));
    public static final class_1792 RUSTED_IRON_INGOT = registerItem("rusted_iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 PURITE = registerItem("purite", new class_1792(new class_1792.class_1793()));
    public static final class_1792 REFINED_GOLD_BAR = registerItem("refined_gold_bar", new class_1792(new class_1792.class_1793()));
    public static final class_1792 REFINED_AMETHYST_NUGGET = registerItem("refined_amethyst_nugget", new class_1792(new class_1792.class_1793()));
    /**
     * Unlike BURST_SWORD, this subclasses class_1829 directly, with method_57394 given 6 and
     * -1.2f.
     */
    public static final class_1792 PURITE_SWORD = registerItem("purite_sword",
            new class_1829(ModToolMaterials.PURITE,
                    new class_1792.class_1793().method_57348(class_1829.method_57394(
                            ModToolMaterials.PURITE, 6, -1.2f))) {
            @Override
            public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
                tooltip.add(class_2561.method_43471("tooltip.corrosylva.purite_sword"));
                super.method_7851(stack, context, tooltip, type);
            }

            @Override
            public boolean method_7857() {
                // Returns true unconditionally, matching the other two swords that override
                // getRecipeRemainder.
                return true;
            }

            // Each crafting use costs 2000 durability; the sword is consumed once it runs out.
            @Override
            public class_1799 getRecipeRemainder(class_1799 stack) {
                class_1799 ret = stack.method_7972();
                // Identical wear logic to BURST_SWORD: method_7919 grows by 2000 per use and is
                // checked against method_7936.
                ret.method_7974(ret.method_7919() + 2000);

                if (ret.method_7919() >= ret.method_7936()) {
                    ret = class_1799.field_8037;
                }

                return ret;
            }
        });
    /**
     * The anonymous subclass of NetherKeyItem only adds a tooltip key before delegating to
     * NetherKeyItem.
     */
    public static final class_1792 NETHER_KEY = registerItem("nether_key", new NetherKeyItem(new class_1792.class_1793().method_7889(1)) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.nether_key"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * method_7889 receives 16 here, and the override adds one tooltip key before
     * PurifiedWaterItem's own method_7851 runs.
     */
    public static final class_1792 PURIFIED_WATER = registerItem("purified_water", new PurifiedWaterItem(new class_1792.class_1793().method_7889(16)) {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tooltip.corrosylva.purified_water"));
            super.method_7851(stack, context, tooltip, type);
        }
    });
    /**
     * The two last fields are plain class_1792 entries with default settings.
     */
    public static final class_1792 DEEPSTONE_ALLOY = registerItem("deepstone_alloy", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BLEACHED_CORAL_BRANCH = registerItem("bleached_coral_branch", new class_1792(new class_1792.class_1793()));

    /**
     * Returns whatever method_10230 returns, and that value is stored in the field, so each field
     * holds the result of the registration call.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        // The id is built from the fixed namespace "corrosylva" and the given name, so a name
        // passed here must not repeat any other in this class.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("corrosylva", name), item);
    }

    /**
     * Calling this static method initializes the class if that has not happened yet, which runs
     * every registerItem call above before the log line is written.
     */
    public static void registerModItems() {
        Corrosylva.LOGGER.info("Registering Mod Items for corrosylva");

        // The listener registered on class_7706.field_41062 has an empty body, so it leaves the
        // entries it receives as they are.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {

        });
    }
}

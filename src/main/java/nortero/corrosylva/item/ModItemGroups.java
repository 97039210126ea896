/*
 * Creates one creative tab with the Fabric item group builder and registers it in a static field
 * initialiser, so loading the class is what performs the registration. The builder stores the icon
 * supplier and the entries callback without running them. The callback adds a fixed list of items
 * in the order written, and that order is the order shown in the tab. Nothing else in the class
 * changes the tab after it is built.
 */
package nortero.corrosylva.item;

import nortero.corrosylva.Corrosylva;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's creative tab, registered as "corrosylva:corrosylva_items". Its icon and entries are
 * read lazily, since this class is loaded before ModItems registers the items.
 */
public class ModItemGroups {
    /**
     * The registry call returns the group it stores, so this field and the registry hold the same
     * object. The title is a translation key, so the visible name comes from the language file
     * entry under that key. The power core serves both as the icon and as the first entry.
     */
    public static final class_1761 CORROSYLVA_ITEMS_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655(Corrosylva.MOD_ID, "corrosylva_items"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.POWER_CORE))
                    .method_47321(class_2561.method_43471("itemgroup.corrosylva.corrosylva_items"))
                    .method_47317((displayContext, entries) -> {
                        // Entries appear in exactly this order. An item left out of this list
                        // still exists but does not show in this tab, so each new item must be
                        // added here to be listed.
                        entries.method_45421(ModItems.POWER_CORE);
                        entries.method_45421(ModItems.CHARGED_REDSTONE);
                        entries.method_45421(ModItems.TATTERED_JOURNAL);
                        entries.method_45421(ModItems.INDUSTRIAL_HEART_KNOWLEDGE);
                        entries.method_45421(ModItems.INDUSTRIAL_HEART_FLAME);
                        entries.method_45421(ModItems.INDUSTRIAL_HEART_DEPTHS);
                        entries.method_45421(ModItems.INDUSTRIAL_HEART_TEMPEST);
                        entries.method_45421(ModItems.INDUSTRIAL_HEART_PURITY);
                        entries.method_45421(ModItems.DIRECTIONAL_COMPASS);
                        entries.method_45421(ModItems.LORE_BOOK_FIVE_HEARTS);
                        entries.method_45421(ModItems.RESEARCH_SHARD);
                        entries.method_45421(ModItems.BURST_SWORD);
                        entries.method_45421(ModItems.CHARGED_BURST_SWORD);
                        entries.method_45421(ModItems.SANDWICH_RATION);
                        entries.method_45421(ModItems.CHARGED_ALLOY_AXE);
                        entries.method_45421(ModItems.GRAVITY_MAUL);
                        entries.method_45421(ModItems.ARC_CAPACITOR_BLADE);
                        entries.method_45421(ModItems.BIO_SYNCHRONIZER);
                        entries.method_45421(ModItems.RAILCARBINE);
                        entries.method_45421(ModItems.CHRONO_REAVER);
                        entries.method_45421(ModItems.MEDICINE);
                        entries.method_45421(ModItems.NUTRIENT_GEL);
                        entries.method_45421(ModItems.INNOVATION_CODEX);
                        entries.method_45421(ModItems.CHARGED_GEL);
                        entries.method_45421(ModItems.TUNNELER_MANUSCRIPT);
                        entries.method_45421(ModItems.INFO_BOOK);
                        entries.method_45421(ModItems.TOXIC_LEAF);
                        entries.method_45421(ModItems.RUSTED_IRON_INGOT);
                        entries.method_45421(ModItems.PURITE);
                        entries.method_45421(ModItems.REFINED_GOLD_BAR);
                        entries.method_45421(ModItems.REFINED_AMETHYST_NUGGET);
                        entries.method_45421(ModItems.PURITE_SWORD);
                        entries.method_45421(ModItems.NETHER_KEY);
                        entries.method_45421(ModItems.PURIFIED_WATER);
                        entries.method_45421(ModItems.DEEPSTONE_ALLOY);
                        entries.method_45421(ModItems.BLEACHED_CORAL_BRANCH);
                    })
                    .method_47324());

    /**
     * Only logs; calling it loads the class, which registers the tab above.
     */
    public static void registerItemGroups() {
        // By the time this body runs, the class initialiser has finished, so the tab is already
        // registered; the message itself changes nothing.
        Corrosylva.LOGGER.info("Registering Item Groups for " + Corrosylva.MOD_ID);
    }
}

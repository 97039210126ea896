/*
 * Builds the mod's advancement tree for Fabric data generation, which writes each advancement
 * handed to the consumer out as data. A single root parents seven advancements. The root is the
 * only one with a non-null background path and all three flags false. Six of the seven are earned
 * by obtaining one of the mod's items, and together they parent the remaining eight. The Corroded
 * Archive entry has no children. The whole tree is built in one pass of generateAdvancement, where
 * each parent is finished before any child names it.
 */
package nortero.corrosylva.datagen;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider;
import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_174;
import net.minecraft.class_189;
import net.minecraft.class_2062;
import net.minecraft.class_2066;
import net.minecraft.class_2135;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_8779;

/**
 * Every chain starts from class_161.class_162.method_707. It takes its parent through method_701,
 * which the root alone omits, and its display arguments through method_697: an item or block,
 * title text, description text, a background path or null, a class_189 value and the three
 * commented flags. It then adds one named criterion through method_705, adds an experience amount
 * through method_703 (all but the root), and ends with method_694, the consumer and an id string.
 * Children refer to the class_8779 that method_694 returns, so only advancements with children are
 * kept in locals.
 */
public class ModAdvancementProvider extends FabricAdvancementProvider {

    /**
     * The registry future is passed through unchanged; the superclass resolves it and hands the
     * resulting lookup to generateAdvancement.
     */
    public ModAdvancementProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Experience amounts follow three tiers. Each of the six acquisition advancements gives 50,
     * the Corroded Archive and Perfect Harmony give 75, and the other seven give 100. The
     * class_189 values follow the same grouping: field_1254 for the root and the acquisitions,
     * field_1249 for the two 75 entries, and field_1250 for the 100 entries. Each acquisition
     * advancement passes to class_2066.class_2068.method_8959 the same item it shows through
     * method_697, so its icon and its criterion name one item.
     */
    @Override
    public void generateAdvancement(class_7225.class_7874 registryLookup, Consumer<class_8779> consumer) {
        // Root advancement
        class_8779 root = class_161.class_162.method_707()
            .method_697(
                ModBlocks.FACTORY_DEFENDER,
                class_2561.method_43470("Advanced Corrosylva"),
                class_2561.method_43470("Enter the advanced world of Corrosylva"),
                class_2960.method_60655("corrosylva", "textures/block/steel_concrete_brick.png"),
                class_189.field_1254,
                false, // show toast
                false, // announce to chat
                false  // hidden
            )
            .method_705("entered_corrosylva", class_2135.class_2137.method_49195())
            .method_694(consumer, "corrosylva/root");

        // Corroded Archive advancement
        class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModBlocks.FACTORY_DEFENDER,
                class_2561.method_43470("Forgotten Knowledge"),
                class_2561.method_43470("Enter the Corroded Archive"),
                null,
                class_189.field_1249,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("entered_archive", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(75)) // 75 XP reward
            .method_694(consumer, "corrosylva/entered_corroded_archive");

        // Charged Burst Sword advancement
        class_8779 chargedBurstSword = class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModItems.CHARGED_BURST_SWORD,
                class_2561.method_43470("Electrifying Power"),
                class_2561.method_43470("Obtain a Charged Burst Sword"),
                null,
                class_189.field_1254,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("got_charged_burst_sword", class_2066.class_2068.method_8959(ModItems.CHARGED_BURST_SWORD))
            .method_703(class_170.class_171.method_750(50)) // 50 XP reward
            .method_694(consumer, "corrosylva/electrifying_power");

        // Multi-hit dash advancement
        class_161.class_162.method_707()
            .method_701(chargedBurstSword)
            .method_697(
                ModItems.CHARGED_BURST_SWORD,
                class_2561.method_43470("Chain Lightning"),
                class_2561.method_43470("Hit 3 or more enemies with a single Charged Burst Sword dash"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("multi_hit_dash", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/chain_lightning_dash");

        // Gravity Maul advancement
        class_8779 gravityMaul = class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModItems.GRAVITY_MAUL,
                class_2561.method_43470("Gravity Manipulator"),
                class_2561.method_43470("Obtain a Gravity Maul"),
                null,
                class_189.field_1254,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("got_gravity_maul", class_2066.class_2068.method_8959(ModItems.GRAVITY_MAUL))
            .method_703(class_170.class_171.method_750(50)) // 50 XP reward
            .method_694(consumer, "corrosylva/gravity_manipulator");

        // Multi-hit slam advancement
        class_161.class_162.method_707()
            .method_701(gravityMaul)
            .method_697(
                ModItems.GRAVITY_MAUL,
                class_2561.method_43470("Seismic Devastation"),
                class_2561.method_43470("Hit 3 or more enemies with a single Gravity Maul slam"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("multi_hit_slam", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/gravity_slam_multi_hit");

        // Multi-hit pull advancement
        class_161.class_162.method_707()
            .method_701(gravityMaul)
            .method_697(
                ModItems.GRAVITY_MAUL,
                class_2561.method_43470("Mass Abduction"),
                class_2561.method_43470("Hit 3 or more enemies with a single Gravity Maul pull"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("multi_hit_pull", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/gravity_pull_multi_hit");

        // Arc Capacitor Blade advancement
        class_8779 arcCapacitorBlade = class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModItems.ARC_CAPACITOR_BLADE,
                class_2561.method_43470("Arc Capacitor"),
                class_2561.method_43470("Obtain an Arc Capacitor Blade"),
                null,
                class_189.field_1254,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("got_arc_capacitor_blade", class_2066.class_2068.method_8959(ModItems.ARC_CAPACITOR_BLADE))
            .method_703(class_170.class_171.method_750(50)) // 50 XP reward
            .method_694(consumer, "corrosylva/arc_capacitor");

        // Multi-hit discharge advancement
        class_161.class_162.method_707()
            .method_701(arcCapacitorBlade)
            .method_697(
                ModItems.ARC_CAPACITOR_BLADE,
                class_2561.method_43470("Chain Reaction"),
                class_2561.method_43470("Hit 5 or more enemies with a single Arc Capacitor discharge beam"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("multi_hit_discharge", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/arc_capacitor_multi_hit");

        // Bio-Synchronizer advancement
        class_8779 bioSynchronizer = class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModItems.BIO_SYNCHRONIZER,
                class_2561.method_43470("Bio-Synchronizer"),
                class_2561.method_43470("Obtain a Bio-Synchronizer"),
                null,
                class_189.field_1254,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("got_bio_synchronizer", class_2066.class_2068.method_8959(ModItems.BIO_SYNCHRONIZER))
            .method_703(class_170.class_171.method_750(50)) // 50 XP reward
            .method_694(consumer, "corrosylva/bio_synchronizer");

        // First Sync advancement
        class_161.class_162.method_707()
            .method_701(bioSynchronizer)
            .method_697(
                ModItems.BIO_SYNCHRONIZER,
                class_2561.method_43470("Perfect Harmony"),
                class_2561.method_43470("Achieve bio-synchronization for the first time"),
                null,
                class_189.field_1249,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("achieved_sync", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(75)) // 75 XP reward
            .method_694(consumer, "corrosylva/bio_sync_achieved");

        // Multi-hit desync advancement
        class_161.class_162.method_707()
            .method_701(bioSynchronizer)
            .method_697(
                ModItems.BIO_SYNCHRONIZER,
                class_2561.method_43470("Catastrophic Feedback"),
                class_2561.method_43470("Hit 5 or more enemies with a single desynchronization pulse"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("multi_hit_desync", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/bio_sync_desync_multi_hit");

        // Railcarbine advancement
        class_8779 railcarbine = class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModItems.RAILCARBINE,
                class_2561.method_43470("Magnetic Accelerator"),
                class_2561.method_43470("Obtain a Railcarbine"),
                null,
                class_189.field_1254,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("got_railcarbine", class_2066.class_2068.method_8959(ModItems.RAILCARBINE))
            .method_703(class_170.class_171.method_750(50)) // 50 XP reward
            .method_694(consumer, "corrosylva/magnetic_accelerator");

        // Multi-pierce advancement
        class_161.class_162.method_707()
            .method_701(railcarbine)
            .method_697(
                ModItems.RAILCARBINE,
                class_2561.method_43470("Railgun Massacre"),
                class_2561.method_43470("Hit 1 or more enemies with a single Railcarbine slug"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("multi_pierce", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/railcarbine_multi_pierce");

        // Chrono Reaver advancement
        class_8779 chronoReaver = class_161.class_162.method_707()
            .method_701(root)
            .method_697(
                ModItems.CHRONO_REAVER,
                class_2561.method_43470("Time Splitter"),
                class_2561.method_43470("Obtain a Chrono Reaver"),
                null,
                class_189.field_1254,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("got_chrono_reaver", class_2066.class_2068.method_8959(ModItems.CHRONO_REAVER))
            .method_703(class_170.class_171.method_750(50)) // 50 XP reward
            .method_694(consumer, "corrosylva/time_splitter");

        // Overload advancement
        class_161.class_162.method_707()
            .method_701(chronoReaver)
            .method_697(
                ModItems.CHRONO_REAVER,
                class_2561.method_43470("Temporal Overload"),
                class_2561.method_43470("Stack 3 or more temporal marks on a single enemy"),
                null,
                class_189.field_1250,
                true, // show toast
                true, // announce to chat
                false  // hidden
            )
            .method_705("temporal_overload", class_174.field_1184.method_53699(new class_2062.class_2063()))
            .method_703(class_170.class_171.method_750(100)) // 100 XP reward
            .method_694(consumer, "corrosylva/chrono_reaver_overload");
    }
}

/*
 * Generates item tag data. Three custom ModTags.Items tags get fixed lists of class_1802 items, a
 * run of class_3489 tags gets the mod's weapon and food items, and two class_3489 tags get the
 * item forms of the corroded wood blocks. As in the block provider, the constructor passes its
 * output and registries future to the superclass, and method_10514 opens one builder per tag and
 * chains add calls onto it. Several class_3489 tags are opened with no entries. The eight weapons
 * are spread over overlapping tags rather than one list.
 */
package nortero.corrosylva.datagen;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;
import nortero.corrosylva.util.ModTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1802;
import net.minecraft.class_3489;
import net.minecraft.class_7225;

/**
 * Uses Fabric's item-typed provider, so add takes Item values. The block entries at the end are
 * converted to items first.
 */
public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    /**
     * Same shape as the block provider's constructor. Nothing is kept in this class.
     */
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Overrides the same hook as the block provider even without the annotation. wrapperLookup is
     * not read, since each entry is a direct item reference.
     */
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Lists 28 class_1802 items as plain entries, not nested tags, so membership is exactly
        // this list as of generation.
        getOrCreateTagBuilder(ModTags.Items.VEGGIES)
                .add(class_1802.field_8179)
                .add(class_1802.field_8567)
                .add(class_1802.field_8790)
                .add(class_1802.field_17518)
                .add(class_1802.field_8186)
                .add(class_1802.field_17532)
                .add(class_1802.field_17522)
                .add(class_1802.field_8882)
                .add(class_1802.field_8233)
                .add(class_1802.field_8497)
                .add(class_1802.field_8071)
                .add(class_1802.field_8463)
                .add(class_1802.field_8367)
                .add(class_1802.field_8158)
                .add(class_1802.field_8602)
                .add(class_1802.field_8256)
                .add(class_1802.field_8551)
                .add(class_1802.field_28659)
                .add(class_1802.field_16998)
                .add(class_1802.field_42711)
                .add(class_1802.field_17516)
                .add(class_1802.field_17517)
                .add(class_1802.field_17498)
                .add(class_1802.field_8648)
                .add(class_1802.field_17520)
                .add(class_1802.field_17531)
                .add(class_1802.field_8116)
                .add(class_1802.field_8279);
        // Lists 33 class_1802 items and no mod items. Adding or removing an item here changes the
        // generated tag directly.
        getOrCreateTagBuilder(ModTags.Items.TRASH)
                .add(class_1802.field_8511)
                .add(class_1802.field_8635)
                .add(class_1802.field_8680)
                .add(class_1802.field_8711)
                .add(class_1802.field_8428)
                .add(class_1802.field_8600)
                .add(class_1802.field_8276)
                .add(class_1802.field_8745)
                .add(class_1802.field_8245)
                .add(class_1802.field_8689)
                .add(class_1802.field_8469)
                .add(class_1802.field_8606)
                .add(class_1802.field_8054)
                .add(class_1802.field_8777)
                .add(class_1802.field_8803)
                .add(class_1802.field_8543)
                .add(class_1802.field_8696)
                .add(class_1802.field_8153)
                .add(class_1802.field_8145)
                .add(class_1802.field_8549)
                .add(class_1802.field_8381)
                .add(class_1802.field_8051)
                .add(class_1802.field_8830)
                .add(class_1802.field_8272)
                .add(class_1802.field_8351)
                .add(class_1802.field_8585)
                .add(class_1802.field_8462)
                .add(class_1802.field_8677)
                .add(class_1802.field_8269)
                .add(class_1802.field_8794)
                .add(class_1802.field_28410)
                .add(class_1802.field_8713)
                .add(class_1802.field_8665);
        // Lists 16 class_1802 items and no mod items.
        getOrCreateTagBuilder(ModTags.Items.CONCRETE)
                .add(class_1802.field_8341)
                .add(class_1802.field_8735)
                .add(class_1802.field_8333)
                .add(class_1802.field_8704)
                .add(class_1802.field_8762)
                .add(class_1802.field_8197)
                .add(class_1802.field_8771)
                .add(class_1802.field_8686)
                .add(class_1802.field_8839)
                .add(class_1802.field_8120)
                .add(class_1802.field_8637)
                .add(class_1802.field_8364)
                .add(class_1802.field_8737)
                .add(class_1802.field_8411)
                .add(class_1802.field_8508)
                .add(class_1802.field_8127);

        // =================================================
        // Weapon Tags
        // =================================================

        getOrCreateTagBuilder(class_3489.field_42611)
                .add(ModItems.CHARGED_BURST_SWORD)
                .add(ModItems.GRAVITY_MAUL)
                .add(ModItems.ARC_CAPACITOR_BLADE)
                .add(ModItems.RAILCARBINE)
                .add(ModItems.BIO_SYNCHRONIZER)
                .add(ModItems.BURST_SWORD);

        // Creates a builder with no entries. The builder is still registered, so the generated
        // file for this tag has an empty value list.
        getOrCreateTagBuilder(class_3489.field_42614);
        // Also created empty, like the tag above.
        getOrCreateTagBuilder(class_3489.field_42615);
        // Holds only the two weapons missing from class_3489.field_42611 above. Between these two
        // tags, each of the eight weapons appears exactly once.
        getOrCreateTagBuilder(class_3489.field_42612)
                .add(ModItems.CHRONO_REAVER)
                .add(ModItems.CHARGED_ALLOY_AXE);

        // Created empty, like the other bare getOrCreateTagBuilder calls.
        getOrCreateTagBuilder(class_3489.field_42613);

        // The same six weapons as class_3489.field_42611, in a different order. Order does not
        // change tag membership.
        getOrCreateTagBuilder(class_3489.field_48304)
                .add(ModItems.CHARGED_BURST_SWORD)
                .add(ModItems.BIO_SYNCHRONIZER)
                .add(ModItems.GRAVITY_MAUL)
                .add(ModItems.RAILCARBINE)
                .add(ModItems.ARC_CAPACITOR_BLADE)
                .add(ModItems.BURST_SWORD);

        // All eight weapons, including the two kept in class_3489.field_42612.
        getOrCreateTagBuilder(class_3489.field_50107)
                .add(ModItems.CHARGED_BURST_SWORD)
                .add(ModItems.CHARGED_ALLOY_AXE)
                .add(ModItems.BIO_SYNCHRONIZER)
                .add(ModItems.CHRONO_REAVER)
                .add(ModItems.GRAVITY_MAUL)
                .add(ModItems.RAILCARBINE)
                .add(ModItems.ARC_CAPACITOR_BLADE)
                .add(ModItems.BURST_SWORD);

        // Created empty.
        getOrCreateTagBuilder(class_3489.field_41890);

        // All eight weapons again, in a different order.
        getOrCreateTagBuilder(class_3489.field_48310)
                .add(ModItems.CHARGED_BURST_SWORD)
                .add(ModItems.CHARGED_ALLOY_AXE)
                .add(ModItems.GRAVITY_MAUL)
                .add(ModItems.CHRONO_REAVER)
                .add(ModItems.BIO_SYNCHRONIZER)
                .add(ModItems.ARC_CAPACITOR_BLADE)
                .add(ModItems.RAILCARBINE)
                .add(ModItems.BURST_SWORD);

        // All eight weapons.
        getOrCreateTagBuilder(class_3489.field_48314)
                .add(ModItems.GRAVITY_MAUL)
                .add(ModItems.CHARGED_BURST_SWORD)
                .add(ModItems.BIO_SYNCHRONIZER)
                .add(ModItems.ARC_CAPACITOR_BLADE)
                .add(ModItems.CHRONO_REAVER)
                .add(ModItems.RAILCARBINE)
                .add(ModItems.CHARGED_ALLOY_AXE)
                .add(ModItems.BURST_SWORD);

        // This and the seven calls after it create empty builders, and each still produces its own
        // generated tag file.
        getOrCreateTagBuilder(class_3489.field_48312);
        getOrCreateTagBuilder(class_3489.field_48301);
        getOrCreateTagBuilder(class_3489.field_48299);
        getOrCreateTagBuilder(class_3489.field_48300);
        getOrCreateTagBuilder(class_3489.field_48302);
        getOrCreateTagBuilder(class_3489.field_48303);
        getOrCreateTagBuilder(class_3489.field_41891);
        getOrCreateTagBuilder(class_3489.field_41892);

        // =================================================
        // Other
        // =================================================

        getOrCreateTagBuilder(class_3489.field_49933)
                .add(ModItems.NUTRIENT_GEL)
                .add(ModItems.SANDWICH_RATION);

        // The item builder takes items, so each block is passed through method_8389 before being
        // added. This mirrors the block tag class_3481.field_23210 in the block provider.
        getOrCreateTagBuilder(class_3489.field_23212)
                .add(ModBlocks.CORRODED_LOG.method_8389())
                .add(ModBlocks.CORRODED_WOOD.method_8389());

        // Holds the item form of CORRODED_PLANKS, mirroring class_3481.field_15471 on the block
        // side.
        getOrCreateTagBuilder(class_3489.field_15537)
                .add(ModBlocks.CORRODED_PLANKS.method_8389());
    }
}

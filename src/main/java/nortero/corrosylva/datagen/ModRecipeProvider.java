/*
 * Builds the mod's crafting recipes for data generation. The override of method_10419 runs one
 * builder chain per recipe. A shapeless chain lists its inputs. Each class_2447 chain instead
 * gives three pattern rows, binds each pattern character to an item or tag, adds unlock criteria
 * built by method_32807 and method_10426 from an item, and ends with method_10431, which passes
 * the finished recipe to the exporter. The chains share no state, so their order does not matter.
 * Each output item appears in only one chain, because method_10431 is called without a name and a
 * second chain for the same output would need its own id.
 */
package nortero.corrosylva.datagen;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.item.ModItems;
import nortero.corrosylva.util.ModTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

public class ModRecipeProvider extends FabricRecipeProvider {
    /**
     * The registries future goes straight to the superclass; nothing in this class waits on it.
     */
    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Receives the exporter that collects every recipe. A chain that does not end with
     * method_10431 on this exporter is never written out. Where a chain adds several criteria,
     * having any one of the listed items is enough to unlock its recipe.
     */
    @Override
    public void method_10419(class_8790 exporter) {
        //woodstuff

        class_2450.method_10448(class_7800.field_40634, ModBlocks.CORRODED_PLANKS, 4)
                .method_10454(ModBlocks.CORRODED_LOG)
                .method_10442(method_32807(ModBlocks.CORRODED_LOG), method_10426(ModBlocks.CORRODED_LOG))
                .method_10431(exporter);

        // The blank first row and column leave a 2x2 square in the bottom-right of the grid. Four
        // CORRODED_LOG placed there give three CORRODED_WOOD, so each craft loses one log's worth.
        class_2447.method_10436(class_7800.field_40634, ModBlocks.CORRODED_WOOD, 3)
                .method_10439("   ")
                .method_10439(" CC")
                .method_10439(" CC")
                .method_10434('C', ModBlocks.CORRODED_LOG)
                .method_10429(method_32807(ModBlocks.CORRODED_LOG), method_10426(ModBlocks.CORRODED_LOG))
                .method_10431(exporter);

        //metals

        class_2447.method_10436(class_7800.field_40634, ModBlocks.RUSTED_IRON_GRATE, 4)
                .method_10439("   ")
                .method_10439(" CR")
                .method_10439(" RC")
                .method_10434('C', class_1802.field_8620)
                .method_10434('R', ModItems.RUSTED_IRON_INGOT)
                .method_10429(method_32807(ModItems.RUSTED_IRON_INGOT), method_10426(ModItems.RUSTED_IRON_INGOT))
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(ModBlocks.RUSTED_IRON_GRATE), method_10426(ModBlocks.RUSTED_IRON_GRATE))
                .method_10431(exporter);

        //coral stuff

        class_2447.method_10437(class_7800.field_40634, ModBlocks.BLEACHED_CORAL)
                .method_10439("   ")
                .method_10439(" CC")
                .method_10439(" CC")
                .method_10434('C', ModItems.BLEACHED_CORAL_BRANCH)
                .method_10429(method_32807(ModItems.BLEACHED_CORAL_BRANCH), method_10426(ModItems.BLEACHED_CORAL_BRANCH))
                .method_10431(exporter);

        //gem stuff

        class_2447.method_10436(class_7800.field_40640, ModItems.NUTRIENT_GEL, 4)
                .method_10439("   ")
                .method_10439(" NE")
                .method_10439(" EN")
                .method_10434('N', ModItems.NUTRIENT_GEL)
                .method_10434('E', class_1802.field_8687)
                .method_10429(method_32807(ModItems.NUTRIENT_GEL), method_10426(ModItems.NUTRIENT_GEL))
                .method_10429(method_32807(class_1802.field_8687), method_10426(class_1802.field_8687))
                .method_10431(exporter);

        // method_10437 takes no count, so this chain yields one CHARGED_GEL. It uses only the
        // middle row: one NUTRIENT_GEL between two field_8477.
        class_2447.method_10437(class_7800.field_40640, ModItems.CHARGED_GEL)
                .method_10439("   ")
                .method_10439("DND")
                .method_10439("   ")
                .method_10434('N', ModItems.NUTRIENT_GEL)
                .method_10434('D', class_1802.field_8477)
                .method_10429(method_32807(ModItems.NUTRIENT_GEL), method_10426(ModItems.NUTRIENT_GEL))
                .method_10429(method_32807(class_1802.field_8477), method_10426(class_1802.field_8477))
                .method_10431(exporter);

        // Four field_8725 around one field_8477, in a plus shape, give two CHARGED_REDSTONE. The
        // corners are spaces, so they must stay empty for the grid to match.
        class_2447.method_10436(class_7800.field_40636, ModItems.CHARGED_REDSTONE, 2)
                .method_10439(" R ")
                .method_10439("RDR")
                .method_10439(" R ")
                .method_10434('R', class_1802.field_8725)
                .method_10434('D', class_1802.field_8477)
                .method_10429(method_32807(class_1802.field_8725), method_10426(class_1802.field_8725))
                .method_10429(method_32807(class_1802.field_8477), method_10426(class_1802.field_8477))
                .method_10431(exporter);

        //bookshelf

        class_2447.method_10437(class_7800.field_40635, ModBlocks.CORRODED_BOOKSHELF)
                .method_10439("CCC")
                .method_10439("BBB")
                .method_10439("CCC")
                .method_10434('B', class_1802.field_8529)
                .method_10434('C', ModBlocks.CORRODED_PLANKS)
                .method_10429(method_32807(class_1802.field_8529), method_10426(class_1802.field_8529))
                .method_10429(method_32807(ModBlocks.CORRODED_PLANKS), method_10426(ModBlocks.CORRODED_PLANKS))
                .method_10431(exporter);

        //tunneler

        class_2447.method_10436(class_7800.field_40636, ModBlocks.TUNNELER, 1)
                .method_10439("RBR")
                .method_10439("DTD")
                .method_10439("AAA")
                .method_10434('B', class_1802.field_16307)
                .method_10434('D', class_1802.field_8477)
                .method_10434('A', ModItems.DEEPSTONE_ALLOY)
                .method_10434('R', ModItems.CHARGED_REDSTONE)
                .method_10434('T', ModItems.TUNNELER_MANUSCRIPT)
                .method_10429(method_32807(ModItems.TUNNELER_MANUSCRIPT), method_10426(ModItems.TUNNELER_MANUSCRIPT))
                .method_10431(exporter);

        //deepstone alloy
        class_2447.method_10436(class_7800.field_40636, ModItems.POWER_CORE, 2)
                .method_10439(" I ")
                .method_10439(" C ")
                .method_10439(" D ")
                .method_10434('C', ModItems.CHARGED_REDSTONE)
                .method_10434('I', class_1802.field_8620)
                .method_10434('D', ModItems.DEEPSTONE_ALLOY)
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(ModItems.CHARGED_REDSTONE), method_10426(ModItems.CHARGED_REDSTONE))
                .method_10429(method_32807(ModItems.DEEPSTONE_ALLOY), method_10426(ModItems.DEEPSTONE_ALLOY))
                .method_10431(exporter);

        // C is bound with method_10433 to the tag ModTags.Items.CONCRETE, so each C slot accepts
        // any item in that tag, and the two slots may hold different ones. Two of those plus two
        // field_8620 give two bricks. Only the field_8620 criterion unlocks the recipe.
        class_2447.method_10436(class_7800.field_40634, ModBlocks.STEEL_CONCRETE_BRICK, 2)
                .method_10439("   ")
                .method_10439(" CI")
                .method_10439(" IC")
                .method_10434('I', class_1802.field_8620)
                .method_10433('C', ModTags.Items.CONCRETE)
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10431(exporter);
        // One field_20412, one field_29025 and two field_8620 give two DEEPSTONE_ALLOY. Other
        // chains here consume this alloy: three for TUNNELER, one for POWER_CORE, two for the
        // tiling and two for INDUSTRY_TNT.
        class_2447.method_10436(class_7800.field_40642, ModItems.DEEPSTONE_ALLOY, 2)
                .method_10439("   ")
                .method_10439(" ID")
                .method_10439(" CI")
                .method_10434('I', class_1802.field_8620)
                .method_10434('C', class_1802.field_20412)
                .method_10434('D', class_1802.field_29025)
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_1802.field_20412), method_10426(class_1802.field_20412))
                .method_10429(method_32807(class_1802.field_29025), method_10426(class_1802.field_29025))
                .method_10431(exporter);

        // This pattern uses the left two columns of the lower rows. Two DEEPSTONE_ALLOY above two
        // field_28860 give two DEEPSTONE_ALLOY_TILING.
        class_2447.method_10436(class_7800.field_40634, ModBlocks.DEEPSTONE_ALLOY_TILING, 2)
                .method_10439("   ")
                .method_10439("CC ")
                .method_10439("DD ")
                .method_10434('D', class_1802.field_28860)
                .method_10434('C', ModItems.DEEPSTONE_ALLOY)
                .method_10429(method_32807(ModItems.DEEPSTONE_ALLOY), method_10426(ModItems.DEEPSTONE_ALLOY))
                .method_10429(method_32807(class_1802.field_28860), method_10426(class_1802.field_28860))
                .method_10431(exporter);

        //tunneler manuscript
        class_2447.method_10436(class_7800.field_40642, ModItems.TUNNELER_MANUSCRIPT, 2)
                .method_10439(" I ")
                .method_10439("PCP")
                .method_10439(" D ")
                .method_10434('P', class_1802.field_8407)
                .method_10434('I', class_1802.field_8794)
                .method_10434('D', class_1802.field_8477)
                .method_10434('C', ModItems.TUNNELER_MANUSCRIPT)
                .method_10429(method_32807(ModItems.TUNNELER_MANUSCRIPT), method_10426(ModItems.TUNNELER_MANUSCRIPT))
                .method_10431(exporter);

        // DEEPSTONE_ALLOY goes above and below, CORRODED_STEEL at each side and field_8793 in the
        // centre, for one INDUSTRY_TNT. Its only criterion checks for INDUSTRY_TNT itself, not for
        // any of its inputs.
        class_2447.method_10436(class_7800.field_40642, ModBlocks.INDUSTRY_TNT, 1)
                .method_10439(" D ")
                .method_10439("CRC")
                .method_10439(" D ")
                .method_10434('D', ModItems.DEEPSTONE_ALLOY)
                .method_10434('C', ModBlocks.CORRODED_STEEL)
                .method_10434('R', class_1802.field_8793)
                .method_10429(method_32807(ModBlocks.INDUSTRY_TNT), method_10426(ModBlocks.INDUSTRY_TNT))
                .method_10431(exporter);

        // Turns one BURST_SWORD into one CHARGED_BURST_SWORD. The sword sits with a POWER_CORE
        // above it, CHARGED_REDSTONE on each side and field_8494 below. As with INDUSTRY_TNT, the
        // criterion is on the output item.
        class_2447.method_10436(class_7800.field_40642, ModItems.CHARGED_BURST_SWORD, 1)
                .method_10439(" P ")
                .method_10439("CBC")
                .method_10439(" G ")
                .method_10434('B', ModItems.BURST_SWORD)
                .method_10434('C', ModItems.CHARGED_REDSTONE)
                .method_10434('P', ModItems.POWER_CORE)
                .method_10434('G', class_1802.field_8494)
                .method_10429(method_32807(ModItems.CHARGED_BURST_SWORD), method_10426(ModItems.CHARGED_BURST_SWORD))
                .method_10431(exporter);
    }
}

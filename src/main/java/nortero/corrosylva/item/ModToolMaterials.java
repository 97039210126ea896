package nortero.corrosylva.item;

import nortero.corrosylva.util.ModTags;

import java.util.function.Supplier;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_6862;

/**
 * Tool materials of the mod's weapons. PURITE backs the burst swords and the purite sword, ALLOY
 * every other weapon.
 */
public enum ModToolMaterials implements class_1832 {
    /**
     * 8000 durability is four times the 2000 that each crafting use of a purite-based sword costs,
     * so an unused sword survives three crafts and is used up by the fourth.
     */
    PURITE(ModTags.Blocks.INCORRECT_FOR_PURITE_TOOL, 8000, 8.0f, 3.0f, 22,
            () -> class_1856.method_8091(ModItems.PURITE)),
    // ALLOY shares purite's tag: the mod has no incorrect-for tag of its own for alloy tools.
    ALLOY(ModTags.Blocks.INCORRECT_FOR_PURITE_TOOL, 2500, 9.0f, 4.0f, 15,
            () -> class_1856.method_8091(ModItems.DEEPSTONE_ALLOY));

    /**
     * The same tag for both constants, per the note on ALLOY.
     */
    private final class_6862<class_2248> inverseTag;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    /**
     * 22 for PURITE against 15 for ALLOY, so purite weapons draw better enchantments.
     */
    private final int enchantability;
    /**
     * Read only when asked for, because ModItems is still initialising (its items are still null)
     * when it first reads these constants.
     */
    private final Supplier<class_1856> repairIngredient;

    ModToolMaterials(class_6862<class_2248> inverseTag, int durability, float miningSpeed, float attackDamage,
                     int enchantability, Supplier<class_1856> repairIngredient) {
        this.inverseTag = inverseTag;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_8025() {
        // 8000 for PURITE, 2500 for ALLOY; lowering PURITE's changes how many crafts a
        // purite-based sword survives.
        return durability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return inverseTag;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    @Override
    public class_1856 method_8023() {
        // Runs the supplier on each call, so a new ingredient is built every time and nothing is
        // cached.
        return repairIngredient.get();
    }
}

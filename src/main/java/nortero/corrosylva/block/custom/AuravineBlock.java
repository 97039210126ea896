/*
 * A small plant block that can only stand on a fixed list of floor blocks and gives a status
 * effect to living entities that touch it. On the server, a living entity in contact within 1.5
 * blocks of the block's centre gets the effect for 120 ticks at amplifier 0. The effect is
 * reapplied only when missing or under 20 ticks remain, so standing in the plant keeps it going
 * without replacing it on every collision.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class AuravineBlock extends class_2261 {

    /**
     * A 12 by 13 by 12 pixel box centred on the block.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 13, 14);
    private static final double EFFECT_RANGE = 1.5D;

    public AuravineBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2261> method_53969() {
        return null; // Simple block - no data-driven variants needed
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // The floor below must be exactly one of these blocks; any other floor gives false.
        return floor.method_27852(ModBlocks.POLLUTED_RED_SAND)
                || floor.method_27852(class_2246.field_10102)
                || floor.method_27852(class_2246.field_10219)
                || floor.method_27852(class_2246.field_10566)
                || floor.method_27852(class_2246.field_10253)
                || floor.method_27852(class_2246.field_28685)
                || floor.method_27852(class_2246.field_28681)
                || floor.method_27852(class_2246.field_10534)
                || floor.method_27852(ModBlocks.POLLUTED_DIRT)
                || floor.method_27852(ModBlocks.TOXIC_SAND)
                || floor.method_27852(ModBlocks.DEEPSTONE_ALLOY_TILING);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (world.field_9236) return;

        if (entity instanceof class_1309 living) {
            // Squared distance from the entity to the block centre, compared with 1.5 squared
            // (2.25) so no square root is needed.
            double distSq = entity.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);

            if (distSq <= EFFECT_RANGE * EFFECT_RANGE) {
                class_1293 existingEffect = living.method_6112(class_1294.field_5924);
                // Refreshes only when the effect is absent or below 20 ticks left.
                if (existingEffect == null || existingEffect.method_5584() < 20) {
                    living.method_6092(new class_1293(class_1294.field_5924, 120, 0));
                }
            }
        }
    }
}

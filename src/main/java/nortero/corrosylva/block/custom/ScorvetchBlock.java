/*
 * Defines a class_2261 plant with a fixed shape that may only rest on POLLUTED_RED_SAND or six
 * listed blocks. When method_9548 receives a class_1309 entity within 1.5 blocks of the block's
 * centre, it gives that entity ModEffects.CONTAMINATION. The effect is renewed only when the
 * entity does not have it or has less than 20 ticks of it left, and only where field_9236 is
 * false.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.effect.ModEffects;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1293;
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

public class ScorvetchBlock extends class_2261 {
    /**
     * A box inset by 2 on x and z and 13 high, in the units that method_9541 takes.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    /**
     * Squared before it is compared with the method_5649 result, so the check is a sphere of
     * radius 1.5 around the block's centre.
     */
    private static final double EFFECT_RANGE = 1.5; // Blocks detection range

    public ScorvetchBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2261> method_53969() {
        return null;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Any floor not in this list returns false.
        return floor.method_27852(ModBlocks.POLLUTED_RED_SAND) ||
                floor.method_27852(class_2246.field_10102) ||
                floor.method_27852(class_2246.field_10515) ||
                floor.method_27852(class_2246.field_10534) ||
                floor.method_27852(class_2246.field_10255) ||
                floor.method_27852(class_2246.field_22120) ||
                floor.method_27852(class_2246.field_10541);
    }

    // Proximity contamination effect
    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.field_9236 && entity instanceof class_1309 living) {
            // Check if entity is within effect range
            double distSq = entity.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);

            if (distSq <= (EFFECT_RANGE * EFFECT_RANGE)) {
                class_1293 existingEffect = living.method_6112(ModEffects.CONTAMINATION);

                // Only apply if they don't have it or it's about to expire
                if (existingEffect == null || existingEffect.method_5584() < 20) {
                    // Reapplies 120 ticks at amplifier 0 only when the effect is missing or
                    // method_5584 is under 20, so an entity that stays close does not get its
                    // timer reset on every call.
                    living.method_6092(new class_1293(ModEffects.CONTAMINATION, 120, 0));
                }
            }
        }
    }

}

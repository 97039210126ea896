/*
 * Defines a spreading block that converts its surroundings and harms animals standing on it. On
 * each method_9514 call it tries to spread through SpreadingBlockHandler using
 * POLLUTED_ALL_CONVERSIONS and a chance of 0.66. It then replaces any of four specific blocks
 * directly above with WILTED_STEM and gives class_1429 entities nearby a wither effect.
 * method_9615 runs the same conversion and wither steps, but without spreading, and only where
 * field_9236 is false.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.util.ConversionMapHandler;
import nortero.corrosylva.util.SpreadingBlockHandler;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class PollutedDirtBlock extends class_2248 implements SpreadingBlock {


    public PollutedDirtBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {
        // Returns the same static table as PollutedRedSandBlock, PollutedStoneBlock and
        // ToxicSandBlock, so all four convert the same blocks.
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;
    }

    @Override
    public float getSpreadChance() {
        // The value is passed to SpreadingBlockHandler; it is twice the 0.33 default that
        // SpreadingBlock gives.
        return 0.66f; // Slightly more aggressive
    }

    @Override
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);

        // The casts to class_3218 come after the field_9236 check, matching the server-only work
        // done in method_9514.
        if (!world.field_9236) {
            convertGrassAbove((class_3218) world, pos);
            applyWitherToMobs((class_3218) world, pos);
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Add the spreading logic first
        SpreadingBlockHandler.trySpread(this, world, pos, random);

        // Then keep the existing functionality
        convertGrassAbove(world, pos);
        applyWitherToMobs(world, pos);
    }

    private void convertGrassAbove(class_3218 world, class_2338 pos) {
        // Only the four listed blocks directly above are replaced, with WILTED_STEM's default
        // state; anything else above is left as it is.
        class_2338 abovePos = pos.method_10084();
        class_2680 aboveState = world.method_8320(abovePos);

        if (aboveState.method_27852(class_2246.field_10479) ||
                aboveState.method_27852(class_2246.field_10214) ||
                aboveState.method_27852(class_2246.field_10112) ||
                aboveState.method_27852(class_2246.field_10313)) {
            world.method_8501(abovePos, ModBlocks.WILTED_STEM.method_9564());
        }
    }

    private void applyWitherToMobs(class_3218 world, class_2338 pos) {
        // The search box is new class_238(pos) passed to method_1009 with 0.5, 1.5 and 0.5. The
        // filter keeps only class_1429 entities, so other class_1309 types are not affected.
        class_238 searchBox = new class_238(pos).method_1009(0.5, 1.5, 0.5);
        List<class_1309> entities = world.method_8390(
                class_1309.class,
                searchBox,
                entity -> entity instanceof class_1429
        );

        // Each call applies a fresh 120-tick effect to every match, so animals that stay in the
        // box keep getting it again.
        for (class_1309 entity : entities) {
            // Apply Wither effect
            entity.method_6092(new class_1293(
                    class_1294.field_5920,
                    120,                  // 6 seconds duration
                    1,                    // Level 2
                    false,                // Not ambient
                    true                  // Show particles
            ));
        }
    }
}

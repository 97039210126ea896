/*
 * Lets a SpreadingBlock convert at most one nearby block per call. It first applies a chance gate,
 * then picks a random target in a cube around the source. Finally it looks up the target's block
 * in the spreading block's conversion map.
 */
package nortero.corrosylva.util;

import nortero.corrosylva.block.custom.SpreadingBlock;

import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class SpreadingBlockHandler {

    /**
     * Returns true only when a block was replaced. It returns false when the chance fails or when
     * the target matches no map key, including when the map is empty.
     */
    public static boolean trySpread(SpreadingBlock spreadingBlock, class_3218 world, class_2338 pos, class_5819 random) {
        // A random float from 0 up to 1 is compared with the spread chance. A chance of 0.25 lets
        // about a quarter of calls through, 0 lets none through, and 1 or more lets every call
        // through.
        if (random.method_43057() >= spreadingBlock.getSpreadChance()) {
            return false;
        }

        int radius = spreadingBlock.getSpreadRadius();
        // Each axis draws a value from 0 to 2r and subtracts r. With r=2 the offsets run from -2
        // to 2, giving a 5x5x5 cube that includes pos itself; with r=0 the target is always pos.
        class_2338 targetPos = pos.method_10069(
                random.method_43048(radius * 2 + 1) - radius,
                random.method_43048(radius * 2 + 1) - radius,
                random.method_43048(radius * 2 + 1) - radius
        );

        class_2680 targetState = world.method_8320(targetPos);
        Map<class_2248, class_2248> conversionMap = spreadingBlock.getConversionMap();

        // The first matching entry wins. The new block is placed in its default state, so the old
        // block's properties are not carried over.
        for (Map.Entry<class_2248, class_2248> entry : conversionMap.entrySet()) {
            if (targetState.method_27852(entry.getKey())) {
                world.method_8501(targetPos, entry.getValue().method_9564());
                return true;
            }
        }
        return false;
    }
}

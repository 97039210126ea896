/*
 * Defines a spreading block with no effects of its own. Each method_9514 call hands off to
 * SpreadingBlockHandler.trySpread with POLLUTED_ALL_CONVERSIONS and a chance of 0.5, and
 * method_9542 returns true for every state.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.util.ConversionMapHandler;
import nortero.corrosylva.util.SpreadingBlockHandler;

import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class PollutedStoneBlock extends class_2248 implements SpreadingBlock {
    public PollutedStoneBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;
    }

    @Override
    public float getSpreadChance() {
        return 0.5f; // Slower than dirt
    }

    @Override
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // The spread radius is the SpreadingBlock default of 1, since this class does not override
        // it.
        SpreadingBlockHandler.trySpread(this, world, pos, random);
    }
}

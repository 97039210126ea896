/*
 * Block that spreads on random ticks. It opts into random ticking, and each tick passes itself,
 * the server world, its position and the random source to SpreadingBlockHandler.trySpread, which
 * can read the conversion map through the SpreadingBlock interface.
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

/**
 * Polluting block with the default spread chance of SpreadingBlock (0.33 per random tick).
 */
public class GenericPollutionBlock extends class_2248 implements SpreadingBlock {

    public GenericPollutionBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {
        // Returns the shared map held by ConversionMapHandler itself, the same reference on every
        // call.
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;
    }

    @Override
    public boolean method_9542(class_2680 state) {
        // Random ticks drive the spreading below.
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        SpreadingBlockHandler.trySpread(this, world, pos, random);
    }
}

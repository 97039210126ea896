/*
 * The same spreading setup as GenericPollutionPillarBlock, but built on class_2248 and with a
 * spread chance of 1.0. It returns ConversionMapHandler.POLLUTED_ALL_CONVERSIONS, answers true
 * from method_9542 for every state, and sends each method_9514 call straight to
 * SpreadingBlockHandler.trySpread with itself, world, pos and random.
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

public class MaxGenericPollutionBlock extends class_2248 implements SpreadingBlock {

    public MaxGenericPollutionBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;
    }

    @Override
    public float getSpreadChance() {
        return 1.0f;
    }

    @Override
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        SpreadingBlockHandler.trySpread(this, world, pos, random);
    }
}

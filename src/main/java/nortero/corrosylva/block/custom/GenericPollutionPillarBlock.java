/*
 * A SpreadingBlock built on class_2465: it offers ConversionMapHandler.POLLUTED_ALL_CONVERSIONS as
 * its conversion map and 0.20 as its spread chance, returns true from method_9542 for every state,
 * and passes itself, world, pos and random to SpreadingBlockHandler.trySpread on each method_9514
 * call.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.util.ConversionMapHandler;
import nortero.corrosylva.util.SpreadingBlockHandler;

import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class GenericPollutionPillarBlock extends class_2465 implements SpreadingBlock {

    public GenericPollutionPillarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;
    }

    @Override
    public float getSpreadChance() {
        // Of the two values overridden here, only this chance differs from
        // MaxGenericPollutionBlock, which returns 1.0 with the same conversion map.
        return 0.20f;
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

/*
 * Defines a class_2346 block that spreads at 0.7 through SpreadingBlockHandler with
 * POLLUTED_ALL_CONVERSIONS on each method_9514 call, and that can grow SCORVETCH above itself.
 * Whether a position can ever grow scorvetch is fixed by canSpawnScorvetch, which is seeded from
 * the position, so the same spots qualify on every call. A qualifying spot then grows a plant on a
 * 1-in-20 roll per call, but only when the block above is not field_10382 and method_26215 holds
 * for it.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.util.ConversionMapHandler;
import nortero.corrosylva.util.SpreadingBlockHandler;

import com.mojang.serialization.MapCodec;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class PollutedRedSandBlock extends class_2346 implements SpreadingBlock{
    public static final MapCodec<PollutedRedSandBlock> CODEC = method_54094(PollutedRedSandBlock::new);
    private static final String CAN_SPAWN_SCORVETCH_KEY = "CanSpawnScorvetch";

    public PollutedRedSandBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;
    }

    @Override
    public float getSpreadChance() {
        // This is the highest spread value among these polluted blocks: dirt uses 0.66, stone 0.5
        // and toxic sand 0.33.
        return 0.7f;
    }

    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);

        if (!world.field_9236) {
            boolean canSpawnScorvetch = world.method_8409().method_43057() < 0.3f;
            world.method_8321(pos);
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Use the spreading handler
        SpreadingBlockHandler.trySpread(this, world, pos, random);

        // Keep existing scorvetch spawning functionality
        if (!isUnderwaterBlock(world, pos) && canSpawnScorvetch(world, pos)) {
            // A 1-in-20 roll, made only after the position check and the field_10382 check have
            // both passed.
            if (random.method_43048(20) == 0) {
                class_2338 abovePos = pos.method_10084();
                class_2680 aboveState = world.method_8320(abovePos);

                // Places the plant only when method_26215 is true for the block above.
                if (aboveState.method_26215()) {
                    class_2680 scorvetchState = ModBlocks.SCORVETCH.method_9564();
                    world.method_8501(abovePos, scorvetchState);
                }
            }
        }
    }

    /**
     * True when the block directly above is field_10382; in that case method_9514 skips scorvetch
     * growth.
     */
    private boolean isUnderwaterBlock(class_3218 world, class_2338 pos) {
        class_2680 aboveState = world.method_8320(pos.method_10084());
        return aboveState.method_27852(class_2246.field_10382);
    }

    /**
     * A fresh class_5819 seeded with pos.method_10063() gives the same first float on every call.
     * About 15% of positions pass, and it is always the same ones.
     */
    private boolean canSpawnScorvetch(class_3218 world, class_2338 pos) {
        long seed = pos.method_10063();
        class_5819 random = class_5819.method_43049(seed);
        return random.method_43057() < 0.15f;
    }
}

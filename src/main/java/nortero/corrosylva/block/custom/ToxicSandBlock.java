/*
 * Defines a class_2346 spreading block that spreads at 0.33 with POLLUTED_ALL_CONVERSIONS through
 * SpreadingBlockHandler. It can grow TOXIC_FERN above itself only when field_10382 is directly on
 * top, the reverse of PollutedRedSandBlock's rule. As in that class, a roll seeded from the
 * position in canSpawnFern fixes which spots can ever grow a fern. Each qualifying method_9514
 * call then adds a 1-in-20 roll, and the fern is placed with class_2741.field_12508 set to true.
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
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ToxicSandBlock extends class_2346 implements SpreadingBlock{
    public static final MapCodec<ToxicSandBlock> CODEC = method_54094(ToxicSandBlock::new);
    private static final String CAN_SPAWN_FERN_KEY = "CanSpawnFern";

    public ToxicSandBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2346> method_53969() {
        return CODEC;
    }

    @Override
    public Map<class_2248, class_2248> getConversionMap() {return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS;}

    @Override
    public float getSpreadChance() { return 0.33f; }

    @Override
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        super.method_9615(state, world, pos, oldState, notify);

        if (!world.field_9236) {
            boolean canSpawnFern = world.method_8409().method_43057() < 0.3f;
            world.method_8321(pos);
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Use the spreading handler
        SpreadingBlockHandler.trySpread(this, world, pos, random);

        // Keep existing fern spawning functionality
        if (isUnderwaterBlock(world, pos) && canSpawnFern(world, pos)) {
            // Reached only when field_10382 is above and canSpawnFern passes for this position;
            // this adds a 1-in-20 roll on top of both.
            if (random.method_43048(20) == 0) {
                class_2338 abovePos = pos.method_10084();
                class_2680 aboveState = world.method_8320(abovePos);

                if (aboveState.method_26215() || aboveState.method_27852(class_2246.field_10382)) {
                    if (!aboveState.method_27852(class_2246.field_9993)) {
                        // The fern replaces the block above, with class_2741.field_12508 set to
                        // true.
                        class_2680 fernState = ModBlocks.TOXIC_FERN.method_9564()
                                .method_11657(class_2741.field_12508, true);
                        world.method_8501(abovePos, fernState);
                    }
                }
            }
        }
    }

    private boolean isUnderwaterBlock(class_3218 world, class_2338 pos) {
        class_2680 aboveState = world.method_8320(pos.method_10084());
        // True when the block directly above is field_10382; here that is a requirement for growth
        // rather than a bar to it.
        return aboveState.method_27852(class_2246.field_10382);
    }

    private boolean canSpawnFern(class_3218 world, class_2338 pos) {
        // Same seed and threshold as PollutedRedSandBlock.canSpawnScorvetch, so exactly the same
        // positions pass both checks, about 15% of them, and the result is the same on every call.
        long seed = pos.method_10063();
        class_5819 random = class_5819.method_43049(seed);
        return random.method_43057() < 0.15f;
    }
}

/*
 * Pollutes the area around an active heart block on the server, one block at a time. Every 30
 * ticks it turns one random convertible block within an 8-block sphere into its mapped
 * replacement, and every 2 ticks it removes one random leaf block in the same sphere. serverTick
 * advances two separate counters and calls convertNearbyBlock and removeNearbyLeaf. Both of these
 * rescan the whole sphere and pick evenly among the matches. Which blocks convert, and into what,
 * comes entirely from the shared conversion map.
 */
package nortero.corrosylva.block.entity;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.block.custom.IndustryHeartBlock;
import nortero.corrosylva.util.ConversionMapHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

public class IndustryHeartBlockEntity extends class_2586 {
    private static final int CONVERSION_RADIUS = 8;
    /**
     * At 20 ticks per second, this is one conversion every 1.5 seconds.
     */
    private static final int TICKS_PER_CONVERSION = 30;
    /**
     * This gives up to ten leaves removed per second while leaves remain.
     */
    private static final int TICKS_PER_LEAF_REMOVAL = 2;

    /**
     * The counters live only in memory and are not saved with the block.
     */
    private int tickCounter = 0;
    private int leafTickCounter = 0;

    public IndustryHeartBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.INDUSTRY_HEART, pos, state);
    }

    /**
     * An inactive heart returns before the counters move, so pausing keeps their partial count
     * instead of resetting it.
     */
    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, IndustryHeartBlockEntity blockEntity) {
        if (!state.method_11654(IndustryHeartBlock.ACTIVE)) {
            return;
        }

        blockEntity.tickCounter++;
        blockEntity.leafTickCounter++;

        // Block conversions
        if (blockEntity.tickCounter >= TICKS_PER_CONVERSION) {
            blockEntity.tickCounter = 0;
            blockEntity.convertNearbyBlock(world, pos);
        }
        // Leaves
        if (blockEntity.leafTickCounter >= TICKS_PER_LEAF_REMOVAL) {
            blockEntity.leafTickCounter = 0;
            blockEntity.removeNearbyLeaf(world, pos);
        }
    }

    /**
     * Scans all 17³ = 4913 offsets and keeps those within distance 8, except the centre itself. It
     * collects every leaf-tagged block and replaces one random pick with air. Does nothing when no
     * leaves are found.
     */
    private void removeNearbyLeaf(class_1937 world, class_2338 centerPos) {
        List<class_2338> leafPositions = new ArrayList<>();

        for (int x = -CONVERSION_RADIUS; x <= CONVERSION_RADIUS; x++) {
            for (int y = -CONVERSION_RADIUS; y <= CONVERSION_RADIUS; y++) {
                for (int z = -CONVERSION_RADIUS; z <= CONVERSION_RADIUS; z++) {
                    class_2338 checkPos = centerPos.method_10069(x, y, z);

                    if (checkPos.equals(centerPos)) {
                        continue;
                    }

                    // The radius is inclusive: offset (8, 0, 0) is kept, while (6, 6, 0), at about
                    // 8.49, is skipped.
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance > CONVERSION_RADIUS) {
                        continue;
                    }

                    class_2680 targetState = world.method_8320(checkPos);

                    if (targetState.method_26164(class_3481.field_15503)) {
                        leafPositions.add(checkPos);
                    }
                }
            }
        }

        if (!leafPositions.isEmpty()) {
            class_2338 targetPos = leafPositions.get(world.field_9229.method_43048(leafPositions.size()));

            world.method_8501(targetPos, class_2246.field_10124.method_9564());

            // Poof sound
            world.method_8396(null, targetPos, class_3417.field_15037,
                    class_3419.field_15245, 0.3f, 1.0f);
        }
    }

    /**
     * Uses the same sphere scan as removeNearbyLeaf, but collects blocks that are keys in the
     * conversion map. The chosen block becomes the mapped block's default state, so no property of
     * the old state is carried over.
     */
    private void convertNearbyBlock(class_1937 world, class_2338 centerPos) {
        List<class_2338> convertiblePositions = new ArrayList<>();

        for (int x = -CONVERSION_RADIUS; x <= CONVERSION_RADIUS; x++) {
            for (int y = -CONVERSION_RADIUS; y <= CONVERSION_RADIUS; y++) {
                for (int z = -CONVERSION_RADIUS; z <= CONVERSION_RADIUS; z++) {
                    class_2338 checkPos = centerPos.method_10069(x, y, z);

                    if (checkPos.equals(centerPos)) {
                        continue;
                    }

                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance > CONVERSION_RADIUS) {
                        continue;
                    }

                    class_2680 targetState = world.method_8320(checkPos);

                    if (canConvert(targetState)) {
                        convertiblePositions.add(checkPos);
                    }
                }
            }
        }

        if (!convertiblePositions.isEmpty()) {
            class_2338 targetPos = convertiblePositions.get(world.field_9229.method_43048(convertiblePositions.size()));
            class_2680 targetState = world.method_8320(targetPos);

            class_2248 convertedBlock = getConvertedBlock(targetState);
            // A key mapped to null passes canConvert but is skipped here.
            if (convertedBlock != null) {
                world.method_8501(targetPos, convertedBlock.method_9564());

                // Conversion sound
                world.method_8396(null, targetPos, class_3417.field_26960,
                        class_3419.field_15245, 0.5f, 1.2f);

                // Small chance to place a block on top of polluted dirt
                if (convertedBlock == ModBlocks.POLLUTED_DIRT && world.field_9229.method_43057() < 0.3f) {
                    // On a 30% roll after converting to polluted dirt, a block is placed above
                    // only if that space is air, so nothing is overwritten.
                    class_2338 abovePos = targetPos.method_10084();
                    if (world.method_8320(abovePos).method_26215()) {
                        world.method_8501(abovePos, class_2246.field_10036.method_9564());
                    }
                }
            }
        }
    }

    private boolean canConvert(class_2680 state) {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.containsKey(state.method_26204());
    }

    private class_2248 getConvertedBlock(class_2680 state) {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.get(state.method_26204());
    }
}

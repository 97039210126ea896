/*
 * A block with a POWERED property whose face-joined neighbors of the same class act as one group.
 * method_55766 flips the group to the inverse of the used block's value. method_9612 re-checks the
 * group when a non-LED block sends an update, switching all of it on if any member gets
 * method_49803 true and off otherwise. Both paths walk the group breadth-first, and the
 * thread-local UPDATING_CHAIN keeps a walk from starting while another is running on the same
 * thread. While POWERED is true, method_9496 emits edge particles and a quiet sound.
 */
package nortero.corrosylva.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class IndustrialLEDBlock extends class_2248 {
    public static final MapCodec<IndustrialLEDBlock> CODEC = method_54094(IndustrialLEDBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * Per-thread flag that is true only inside updateChain. While it is set, method_9612 ignores
     * updates and nested updateChain calls return at once, so anything the state writes set off on
     * the same thread can't start a second walk.
     */
    private static final ThreadLocal<Boolean> UPDATING_CHAIN = ThreadLocal.withInitial(() -> false);

    public IndustrialLEDBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state has POWERED true, so a new block starts lit.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(POWERED, true));
    }

    @Override
    public MapCodec<IndustrialLEDBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Acts only where world.field_9236 is false. The target is the inverse of this block's own
        // POWERED, applied to the whole group, so a group with mixed values ends up all equal to
        // that inverse.
        if (!world.field_9236) {
            boolean newPoweredState = !state.method_11654(POWERED);
            updateChain(world, pos, newPoweredState);
            // The pitch tells the two results apart: 0.6 when switching on, 0.5 when switching
            // off.
            world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f, newPoweredState ? 0.6f : 0.5f);
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(POWERED)) {
            // A 1-in-20 chance per call picks one of the block's 12 edges and places a single
            // particle somewhere along it.
            if (random.method_43048(20) == 0) {
                int edge = random.method_43048(12);
                double x, y, z;

                // Edges 0-3 are the bottom square: edges 0 and 1 run along x at z offset edge%2,
                // edges 2 and 3 along z at x offset edge%2, e.g. edge 3 is the side at x +1.
                if (edge < 4) {
                    x = pos.method_10263() + (edge < 2 ? random.method_43058() : edge % 2);
                    y = pos.method_10264();
                    z = pos.method_10260() + (edge < 2 ? edge % 2 : random.method_43058());
                } else if (edge < 8) {
                    x = pos.method_10263() + (edge < 6 ? random.method_43058() : edge % 2);
                    y = pos.method_10264() + 1;
                    z = pos.method_10260() + (edge < 6 ? edge % 2 : random.method_43058());
                } else {
                    // Edges 8-11 are the vertical sides: vertEdge % 2 gives the x offset and
                    // vertEdge / 2 the z offset, with y random over the block height. For example,
                    // edge 10 (vertEdge 2) sits at x +0, z +1.
                    int vertEdge = edge - 8;
                    x = pos.method_10263() + (vertEdge % 2);
                    y = pos.method_10264() + random.method_43058();
                    z = pos.method_10260() + (vertEdge / 2);
                }

                // Jitters x and z by -0.05 to 0.05 so points land slightly off the edge line; y is
                // left as chosen.
                x += random.method_43058() * 0.1 - 0.05;
                z += random.method_43058() * 0.1 - 0.05;

                // Each velocity component lies in [-0.005, 0.005), so the particle barely drifts.
                world.method_8406(class_2398.field_11207, x, y, z,
                        (random.method_43058() - 0.5) * 0.01,
                        (random.method_43058() - 0.5) * 0.01,
                        (random.method_43058() - 0.5) * 0.01);
            }

            // Блуждающий звук
            if (random.method_43048(10) >= 8) {
                // method_43048(10) >= 8 holds for 8 and 9, a 2-in-10 chance per call. The sound
                // comes from the block centre at volume 0.05 and pitch 0.8.
                world.method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        class_3417.field_14703, class_3419.field_15245,
                        0.05f, 0.8f, false);
            }
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Skipped where world.field_9236 is true and while a group walk is running on this thread.
        if (!world.field_9236 && !UPDATING_CHAIN.get()) {
            // Updates sent by another IndustrialLEDBlock are ignored, so only changes from other
            // blocks make the group re-check its power.
            if (sourceBlock instanceof IndustrialLEDBlock) {
                return;
            }

            // The group's target value is whether any member has method_49803 true. The walk runs
            // only when that differs from this block's value; for example, a lit group with no
            // such member is switched off by the first update from a non-LED block.
            boolean anyPowered = isAnyBlockInChainPowered(world, pos);
            if (anyPowered != state.method_11654(POWERED)) {
                updateChain(world, pos, anyPowered);
            }
        }
    }

    /**
     * Breadth-first search over IndustrialLEDBlocks joined through the neighbors given by
     * class_2350.values() and method_10093. It stops at the first one for which world.method_49803
     * is true. visited records every position already read, non-LED neighbors included, so each
     * position is read at most once and loops in the group end. The result is false for a group
     * with no such block, and also when startPos holds no IndustrialLEDBlock.
     */
    private boolean isAnyBlockInChainPowered(class_1937 world, class_2338 startPos) {
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        queue.add(startPos);
        visited.add(startPos);

        while (!queue.isEmpty()) {
            class_2338 currentPos = queue.poll();
            class_2680 currentState = world.method_8320(currentPos);

            if (currentState.method_26204() instanceof IndustrialLEDBlock) {
                if (world.method_49803(currentPos)) {
                    return true;
                }

                for (class_2350 direction : class_2350.values()) {
                    class_2338 neighborPos = currentPos.method_10093(direction);
                    if (!visited.contains(neighborPos)) {
                        visited.add(neighborPos);
                        class_2680 neighborState = world.method_8320(neighborPos);
                        if (neighborState.method_26204() instanceof IndustrialLEDBlock) {
                            queue.add(neighborPos);
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Uses the same breadth-first walk as isAnyBlockInChainPowered but always visits the whole
     * group. It writes POWERED with flag 2 only on blocks whose value differs from powered.
     */
    private void updateChain(class_1937 world, class_2338 startPos, boolean powered) {
        // A walk already running on this thread makes a nested call do nothing.
        if (UPDATING_CHAIN.get()) {
            return;
        }
        try {
            UPDATING_CHAIN.set(true);

            Set<class_2338> visited = new HashSet<>();
            Queue<class_2338> queue = new LinkedList<>();
            queue.add(startPos);
            visited.add(startPos);

            while (!queue.isEmpty()) {
                class_2338 currentPos = queue.poll();
                class_2680 currentState = world.method_8320(currentPos);

                if (currentState.method_26204() instanceof IndustrialLEDBlock) {
                    if (currentState.method_11654(POWERED) != powered) {
                        world.method_8652(currentPos, currentState.method_11657(POWERED, powered), 2);
                    }

                    for (class_2350 direction : class_2350.values()) {
                        class_2338 neighborPos = currentPos.method_10093(direction);
                        if (!visited.contains(neighborPos)) {
                            visited.add(neighborPos);
                            class_2680 neighborState = world.method_8320(neighborPos);
                            if (neighborState.method_26204() instanceof IndustrialLEDBlock) {
                                queue.add(neighborPos);
                            }
                        }
                    }
                }
            }
        } finally {
            // Cleared in finally, so an exception mid-walk can't leave this thread's later updates
            // ignored.
            UPDATING_CHAIN.set(false);
        }
    }
}

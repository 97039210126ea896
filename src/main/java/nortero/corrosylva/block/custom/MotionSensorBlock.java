/*
 * Implements a directional sensor block. Its POWERED state turns on when a class_1308 or
 * class_1657 entity whose method_7325 is false is inside a box of up to four blocks out from its
 * FACING side, or when the block is hit. Ticks are queued with method_39279 from method_9615, from
 * method_9612 and from every method_9588 tick, which queues the next one a tick later, so
 * detectMobs runs on each tick. A hit stores an expiry game time in the static HIT_UNTIL map
 * shared by all sensors, and that holds power while the box is empty. The beam is cut short by the
 * first blocking block, found the same way for detection and for the particles.
 */
package nortero.corrosylva.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class MotionSensorBlock extends class_2248 {
    public static final MapCodec<MotionSensorBlock> CODEC = method_54094(MotionSensorBlock::new);

    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * Upper bound on beam length in blocks, counted from the block next to the sensor;
     * getBeamRange and getBeamRangeClient both stop scanning here.
     */
    private static final int DETECTION_RANGE = 4;
    /**
     * Hold time in ticks, 24.5 seconds at 20 ticks a second. It is added to the method_8510 game
     * time for HIT_UNTIL and also used as the delay for the extra ticks queued on a hit or a
     * detection.
     */
    private static final int POWER_DURATION = 490;
    /**
     * Game time until which a hit keeps each sensor powered: the polling tick is already queued
     * when it is hit, so the hit's own tick is dropped.
     */
    private static final Map<class_2338, Long> HIT_UNTIL = new HashMap<>();

    /**
     * The default state faces field_11043 with POWERED false; method_9605 replaces FACING when the
     * block is placed.
     */
    public MotionSensorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false));
    }

    @Override
    public MapCodec<MotionSensorBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers FACING and POWERED, the only two properties that the state calls in this class
        // read or write.
        builder.method_11667(FACING, POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING comes from method_10153 of the context direction, the same transform that
        // method_9603 applies when it picks its output side.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    // Client-side particle rendering with dynamic range detection
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        class_2350 facing = state.method_11654(FACING);

        // Calculate the actual detection range for particles
        int range = getBeamRangeClient(world, pos, facing);

        // Each particle's velocity is 0.1 times each component of the facing direction, so
        // particles drift outward along the beam.
        double velX = facing.method_10148() * 0.1;
        double velY = facing.method_10164() * 0.1;
        double velZ = facing.method_10165() * 0.1;

        // Only spawn particles up to the detected range
        for (int i = 1; i <= range; i++) {
            // Step i is the block i away along FACING; a range of 0, when the very next block is
            // blocking, spawns no particles at all.
            class_2338 particlePos = pos.method_10079(facing, i);
            // Adding 0.5 takes the block centre, and the random offsets inside the method_8406
            // call are added to that.
            double x = particlePos.method_10263() + 0.5;
            double y = particlePos.method_10264() + 0.5;
            double z = particlePos.method_10260() + 0.5;

            if (random.method_43048(1) == 0) {
                world.method_8406(class_2398.field_29644,
                        x + (random.method_43058() - 0.5) * 0.3,
                        y + (random.method_43058() - 0.5) * 0.3,
                        z + (random.method_43058() - 0.5) * 0.3,
                        velX, velY, velZ);
            }
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Polls first, then queues the next tick one step later. Every tick keeps the chain going,
        // beside any longer ticks that detectMobs or a hit have queued.
        detectMobs(world, pos, state.method_11654(FACING));
        world.method_39279(pos, this, 1);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Only the side where field_9236 is false queues ticks. method_9612 does the same below,
        // so a neighbour update also restarts polling.
        if (!world.field_9236) {
            world.method_39279(pos, this, 1);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (!world.field_9236) {
            world.method_39279(pos, this, 1);
        }
    }

    // Hitting the sensor powers it as well
    @Override
    public void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
        // The hit logic runs only where field_9236 is false; super.method_9606 still runs on both
        // sides afterwards.
        if (!world.field_9236) {
            // Re-reads the state from the world, and only switches and notifies when it is not
            // already powered, so repeated hits cause no repeated updates.
            class_2680 currentState = world.method_8320(pos);
            if (!currentState.method_11654(POWERED)) {
                world.method_8652(pos, currentState.method_11657(POWERED, true), 3);
                world.method_8452(pos, this);
            }
            // Each hit moves the expiry to now plus 490; for example, a hit at game time 1000
            // keeps the sensor powered until 1490 even if nothing enters the box.
            HIT_UNTIL.put(pos.method_10062(), world.method_8510() + POWER_DURATION);
            world.method_39279(pos, this, POWER_DURATION);
        }
        super.method_9606(state, world, pos, player);
    }

    /**
     * Powers on the first matching entity found; turns off only when no match is left and no hit
     * holds it, so power holds while anything stays in range.
     */
    private void detectMobs(class_3218 world, class_2338 pos, class_2350 facing) {
        // The box covers only the clear part of the beam, as measured by getBeamRange.
        class_238 detectionBox = createDetectionBox(world, pos, facing);
        class_2680 state = world.method_8320(pos);
        boolean hasEntities = false;

        // Stops at the first class_1308 or class_1657 whose method_7325 is false; entities of any
        // other type never power the sensor.
        for (class_1297 entity : world.method_8335(null, detectionBox)) {
            if ((entity instanceof class_1308 || entity instanceof class_1657) && !entity.method_7325()) {
                hasEntities = true;
                break;
            }
        }

        // When something is found, the sensor turns on and another tick is queued 490 ahead.
        // Otherwise power drops only once game time reaches HIT_UNTIL, which defaults to 0 for a
        // position never hit, so an unhit sensor turns off on the first empty poll. A sensor hit
        // at 1000 stays on until 1490.
        if (hasEntities) {
            if (!state.method_11654(POWERED)) {
                world.method_8652(pos, state.method_11657(POWERED, true), 3);
                world.method_8452(pos, this);
            }
            world.method_39279(pos, this, POWER_DURATION);
        } else if (state.method_11654(POWERED) && world.method_8510() >= HIT_UNTIL.getOrDefault(pos, 0L)) {
            world.method_8652(pos, state.method_11657(POWERED, false), 3);
            world.method_8452(pos, this);
        }
    }

    /**
     * Builds a box one block high from the sensor's face out to range blocks. The box starts at
     * the neighbouring face, so the sensor's own block is not inside it.
     */
    private class_238 createDetectionBox(class_3218 world, class_2338 pos, class_2350 facing) {
        double x = pos.method_10263();
        double y = pos.method_10264();
        double z = pos.method_10260();

        // Dynamic range based on obstructions
        int range = getBeamRange(world, pos, facing);

        class_238 box;
        // Example for field_11043 at (10, 64, 20) with range 4: x runs 10 to 11, y 64 to 65 and z
        // 16 to 20, which covers the blocks at z 16 through 19. With range 0 the box has zero
        // depth. Any other facing falls to default, which is just the sensor's own block.
        switch (facing) {
            case field_11043 -> box = new class_238(x, y, z - range, x + 1, y + 1, z);
            case field_11035 -> box = new class_238(x, y, z + 1, x + 1, y + 1, z + 1 + range);
            case field_11039 -> box = new class_238(x - range, y, z, x, y + 1, z + 1);
            case field_11034 -> box = new class_238(x + 1, y, z, x + 1 + range, y + 1, z + 1);
            default -> box = new class_238(pos);
        }

        return box;
    }

    /**
     * Counts the clear blocks in front of the sensor. It stops at the first block whose
     * method_26234 is true and returns i - 1; blocks of this same sensor block are skipped as if
     * clear. For example, a blocking block 3 away gives 2, and no blocker within 4 gives
     * DETECTION_RANGE.
     */
    private int getBeamRange(class_3218 world, class_2338 pos, class_2350 facing) {
        for (int i = 1; i <= DETECTION_RANGE; i++) {
            class_2338 checkPos = pos.method_10079(facing, i);
            class_2680 blockState = world.method_8320(checkPos);

            if (blockState.method_26204() != this && blockState.method_26234(world, checkPos)) {
                return i - 1;
            }
        }
        return DETECTION_RANGE;
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Outputs 15 in every direction while POWERED, and 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Unlike method_9524, this outputs 15 only when direction equals FACING.method_10153() and
        // POWERED is set.
        return direction == state.method_11654(FACING).method_10153() && state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring change only FACING; POWERED carries over unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    // For client-side rendering
    private int getBeamRangeClient(class_1937 world, class_2338 pos, class_2350 facing) {
        // Same scan as getBeamRange, but it takes a class_1937 so the particle code can call it.
        // The two must be changed together, or the particles will disagree with what is detected.
        for (int i = 1; i <= DETECTION_RANGE; i++) {
            class_2338 checkPos = pos.method_10079(facing, i);
            class_2680 blockState = world.method_8320(checkPos);

            // Same logic as getBeamRange for consistency
            if (blockState.method_26204() != this && blockState.method_26234(world, checkPos)) {
                return i - 1;
            }
        }
        return DETECTION_RANGE;
    }
}

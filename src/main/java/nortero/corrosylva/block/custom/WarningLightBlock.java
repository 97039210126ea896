/*
 * A redstone-driven alarm light. method_9612 copies whether its position is powered into POWERED.
 * It sets MOTION_TRIGGERED when that power comes with a powered MotionSensorBlock next to it, and
 * schedules a tick 5 ticks after switching on. While POWERED, each scheduled tick plays the alarm
 * sound and schedules the next one 10 ticks later, so the sound repeats until power is lost. On
 * the client, method_9496 draws red dust circling above the block.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.sound.ModSounds;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class WarningLightBlock extends class_2248 {
    public static final MapCodec<WarningLightBlock> CODEC = WarningLightBlock.method_54094(WarningLightBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * True only when the block was powered while an adjacent motion sensor was powered at the time
     * of the neighbour update.
     */
    public static final class_2746 MOTION_TRIGGERED = class_2746.method_11825("motion_triggered");

    private static final Vector3f RED_COLOR = new Vector3f(1.0f, 0.0f, 0.0f);

    public WarningLightBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(POWERED, false)
                .method_11657(MOTION_TRIGGERED, false));
    }

    @Override
    public MapCodec<WarningLightBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED, MOTION_TRIGGERED);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // An unpowered tick schedules nothing, which ends the repeating alarm.
        if (state.method_11654(POWERED)) {
            world.method_8396(null, pos, ModSounds.WARNING_LIGHT_ALARM, class_3419.field_15245, 1.2f, 1.0f);
            world.method_39279(pos, this, 10);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(POWERED)) {
            long time = world.method_8510();
            // One full turn takes 40 ticks: at time 10 the angle is 10 × π/20 = π/2.
            double angle = (time % 40) * (Math.PI / 20);

            double centerX = pos.method_10263() + 0.5;
            double centerY = pos.method_10264() + 0.7;
            double centerZ = pos.method_10260() + 0.5;
            double radius = 0.65;

            for (int i = 0; i < 3; i++) {
                // Three particles 120 degrees apart on a circle of radius 0.65 that turns with the
                // angle.
                double particleAngle = angle + (i * Math.PI * 2 / 3);
                double offsetX = Math.cos(particleAngle) * radius;
                double offsetZ = Math.sin(particleAngle) * radius;

                world.method_8406(
                        new class_2390(RED_COLOR, 1.5f),
                        centerX + offsetX,
                        centerY,
                        centerZ + offsetZ,
                        0, 0, 0);
            }

            // On about half the calls, a smaller particle rises at 0.05, placed at the first
            // particle's angle and up to 0.5 above the circle.
            if (random.method_43048(2) == 0) {
                double beamX = centerX + Math.cos(angle) * radius;
                double beamZ = centerZ + Math.sin(angle) * radius;

                world.method_8406(
                        new class_2390(RED_COLOR, 1.0f),
                        beamX,
                        centerY + random.method_43058() * 0.5,
                        beamZ,
                        0, 0.05, 0);
            }
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos,
            boolean notify) {
        if (!world.field_9236) {
            boolean isPowered = world.method_49803(pos);
            // Nothing is written or scheduled unless the power differs from the stored POWERED
            // value. This keeps repeated neighbour updates from restarting the alarm.
            if (isPowered != state.method_11654(POWERED)) {
                // Check if any adjacent motion sensor is powered
                boolean isMotionTriggered = false;
                for (class_2350 direction : class_2350.values()) {
                    class_2338 neighborPos = pos.method_10093(direction);
                    class_2680 neighborState = world.method_8320(neighborPos);
                    if (neighborState.method_26204() instanceof MotionSensorBlock &&
                            neighborState.method_11654(MotionSensorBlock.POWERED)) {
                        isMotionTriggered = true;
                        break;
                    }
                }

                world.method_8652(pos, state.method_11657(POWERED, isPowered).method_11657(MOTION_TRIGGERED, isPowered && isMotionTriggered), 3);

                if (isPowered) {
                    // Only switching on schedules a tick; switching off relies on the next tick
                    // seeing POWERED false.
                    world.method_39279(pos, this, 5);
                }
            }
        }
    }
}

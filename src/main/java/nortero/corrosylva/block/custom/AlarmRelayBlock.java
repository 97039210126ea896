package nortero.corrosylva.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Automatic alarm redstone relay that monitors for nearby alarms.
 * When an alarm is detected, powers itself and activates redstone lines.
 * Turns itself off again once the auto-shutoff time has passed.
 */
public class AlarmRelayBlock extends class_2248 {
    public static final MapCodec<AlarmRelayBlock> CODEC = AlarmRelayBlock.method_54094(AlarmRelayBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;

    /** Maximum distance to detect alarms (in blocks) */
    private static final int DETECTION_RADIUS = 14;

    /** How often to check for alarms (in ticks - 20 ticks = 1 second) */
    private static final int CHECK_INTERVAL = 80; // 4 seconds

    /** Auto-shutoff time in ticks (power deactivates this many ticks after activation) */
    private static final int AUTO_SHUTOFF_TIME = 500; // 25 seconds

    public AlarmRelayBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(POWERED, false));
    }

    @Override
    public MapCodec<AlarmRelayBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            // Clear cached activation time when block is placed
            if (world instanceof class_3218 serverWorld) {
                // Placement clears any time left under this position, so a relay placed where an
                // earlier one stood does not inherit its shutoff window.
                clearActivationTime(serverWorld, pos);
            }
            // The first check runs CHECK_INTERVAL ticks (80, about 4 seconds) after placement, not
            // immediately, so a freshly placed relay stays unpowered at least that long.
            world.method_39279(pos, this, CHECK_INTERVAL);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean currentlyPowered = state.method_11654(POWERED);

        // Check if we should activate based on cached activation time
        long currentTime = world.method_8510();
        Long activationTime = getActivationTime(world, pos);

        // A powered relay with no stored time skips the shutoff check and can stay powered as long
        // as alarms are detected.
        if (currentlyPowered && activationTime != null) {
            // This relay is currently activated - check if timing is still valid
            long timeSinceActivation = currentTime - activationTime;

            // With 500 ticks and checks every 80, shutoff lands on the first check at or past 500,
            // so the relay may stay powered up to about 79 ticks longer than 25 seconds.
            if (timeSinceActivation >= AUTO_SHUTOFF_TIME) {
                // Time to turn off the relay - remove old activation time but do NOT set a new one here.
                world.method_8652(pos, state.method_11657(POWERED, false), 3);
                updateNeighbors(world, pos);
                clearActivationTime(world, pos);
                // Reschedule and return; the next scheduledTick will see the updated cached state and current alarms, and can set a new activation time then.
                world.method_39279(pos, this, CHECK_INTERVAL);
                // Returning here skips alarm detection for this tick, so the relay always spends
                // at least one interval unpowered after a shutoff before it can power on again.
                return;
            }
            // If still within active time window, stay powered
        }

        // Check for nearby alarms
        boolean shouldBePowered = detectNearbyAlarms(world, pos);

        // Additional safety: If we have a cached activation time and it's expired, never power on
        if (activationTime != null && (currentTime - activationTime) >= AUTO_SHUTOFF_TIME) {
            // Power stays off while an expired time remains stored, which only happens if the time
            // was not cleared on the shutoff path.
            shouldBePowered = false;
        }

        if (shouldBePowered != currentlyPowered) {
            world.method_8652(pos, state.method_11657(POWERED, shouldBePowered), 3);
            updateNeighbors(world, pos);

            // Only set the activation time if we are transitioning to powered and no time is cached
            if (shouldBePowered && activationTime == null) {
                // The activation time is written only when no time is stored, so the 25 second
                // window counts from the first power-on, not from later alarm detections.
                setActivationTime(world, pos, currentTime);
            }
            // Clear cached time when alarms stop
            else if (!shouldBePowered && !detectNearbyAlarms(world, pos)) {
                // Alarms are scanned a second time here; the time is dropped only when that scan
                // also finds none.
                clearActivationTime(world, pos);
            }
        }

        // Always reschedule the next check
        world.method_39279(pos, this, CHECK_INTERVAL);
    }

    /**
     * Checks for nearby active alarms within detection radius
     */
    private boolean detectNearbyAlarms(class_1937 world, class_2338 center) {
        // The scan visits a 29x29x29 cube (24,389 positions), which is why it runs only every 80
        // ticks rather than on every neighbor update.
        for (int x = -DETECTION_RADIUS; x <= DETECTION_RADIUS; x++) {
            for (int y = -DETECTION_RADIUS; y <= DETECTION_RADIUS; y++) {
                for (int z = -DETECTION_RADIUS; z <= DETECTION_RADIUS; z++) {
                    class_2338 checkPos = center.method_10069(x, y, z);

                    // Skip the relay's own position and only check within actual radius
                    if (checkPos.equals(center) || !(center.method_10262(checkPos) <= DETECTION_RADIUS * DETECTION_RADIUS)) {
                        continue;
                    }

                    class_2680 checkState = world.method_8320(checkPos);

                    // Check if it's an active warning light
                    if (checkState.method_26204() instanceof WarningLightBlock &&
                            checkState.method_11654(WarningLightBlock.POWERED) &&
                            checkState.method_11654(WarningLightBlock.MOTION_TRIGGERED)) {
                        // Only a warning light that is both powered and motion triggered counts as
                        // an alarm; a warning light powered another way does not.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Updates neighbors to propagate redstone signals
     */
    private void updateNeighbors(class_1937 world, class_2338 pos) {
        // Update the relay itself
        world.method_8452(pos, this);

        // Update all neighbors
        for (class_2350 dir : class_2350.values()) {
            // Each of the six adjacent blocks is notified so nearby redstone reads the new strong
            // and weak power at once.
            world.method_8452(pos.method_10093(dir), this);
        }
    }

    /**
     * Gets the cached activation time for this relay
     */
    private Long getActivationTime(class_3218 world, class_2338 pos) {
        AlarmRelayPersistentState state = AlarmRelayPersistentState.getOrCreate(world);
        return state.getActivationTime(pos);
    }

    /**
     * Sets the activation time for this relay
     */
    private void setActivationTime(class_3218 world, class_2338 pos, long time) {
        AlarmRelayPersistentState state = AlarmRelayPersistentState.getOrCreate(world);
        state.setActivationTime(pos, time);
    }

    /**
     * Clears the cached activation time
     */
    private void clearActivationTime(class_3218 world, class_2338 pos) {
        AlarmRelayPersistentState state = AlarmRelayPersistentState.getOrCreate(world);
        state.clearActivationTime(pos);
    }
    // ===== Redstone Integration =====

    @Override
    protected boolean method_9506(class_2680 state) {
        // Returning true makes the game treat this block as a redstone source, so the two power
        // methods below are queried.
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // The relay gives the same level on every side: 15 when powered and 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The time is cleared only when the block is actually replaced by another block, not when
        // only its state changes, such as toggling POWERED.
        if (!world.field_9236 && !state.method_27852(newState.method_26204())) {
            // Clear cached activation time when block is removed
            if (world instanceof class_3218 serverWorld) {
                clearActivationTime(serverWorld, pos);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                                  class_2338 sourcePos, boolean notify) {
        // React to redstone updates only if not already scheduled to save lag
        if (!world.field_9236 && !world.method_8397().method_8674(pos, this)) {
            // Only schedule a tick if none is already queued
            world.method_39279(pos, this, 1);
        }
    }
}

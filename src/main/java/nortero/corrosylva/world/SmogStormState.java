/*
 * Per-world saved data that drives a repeating smog-storm cycle, advanced one step per tick call;
 * the constants count those steps at 20 per second, as the ten-second warning at 200 shows. While
 * idle, a counter grows, and once it passes the minimum each step rolls a small chance to start a
 * storm. While a storm is active, its duration counts down, the wind angle drifts every 600 steps,
 * a clearing notice is sent at 200, and the storm ends at zero. Every tick sends the active flag
 * to clients and marks the data dirty.
 */
package nortero.corrosylva.world;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.network.TechNetworkHandler;

import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

/**
 * Tracks smog storms that periodically occur in the world.
 * Storms warn players to get indoors or underground for safety.
 */
public class SmogStormState extends class_18 {
    private boolean stormActive = false;
    private int stormDuration = 0;
    private int timeSinceLastStorm = 0;
    /**
     * Not clamped or wrapped: each change adds a random offset in the range -0.75 to 0.75, so the
     * value can drift without limit.
     */
    private float windAngle = 0.0f;
    private int windChangeTimer = 0;

    private static final int MIN_TIME_BETWEEN_STORMS = 12000; // 10 minutes
    /**
     * Only scales the chance ramp. With t steps idle, the chance is (t - 12000) / 24000, so t =
     * 12120 gives 0.005, and from t = 12240 on the 1% cap holds.
     */
    private static final int MAX_TIME_BETWEEN_STORMS = 36000; // 30 minutes
    private static final int MIN_STORM_DURATION = 3600; // 3 minutes
    /**
     * startStorm draws a length from 3600 up to 7199 steps, because the random bound of 3600 is
     * exclusive.
     */
    private static final int MAX_STORM_DURATION = 7200; // 6 minutes

    public static SmogStormState getOrCreate(class_3218 world) {
        class_26 manager = world.method_17983();
        return manager.method_17924(
                new class_18.class_8645<>(
                        SmogStormState::new,
                        SmogStormState::fromNbt,
                        null
                ),
                "smog_storm_state"
        );
    }

    /**
     * A missing key reads as false, 0 or 0.0, which is the same state a fresh instance starts in.
     */
    public static SmogStormState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        SmogStormState state = new SmogStormState();
        state.stormActive = nbt.method_10577("stormActive");
        state.stormDuration = nbt.method_10550("stormDuration");
        state.timeSinceLastStorm = nbt.method_10550("timeSinceLastStorm");
        state.windAngle = nbt.method_10583("windAngle");
        state.windChangeTimer = nbt.method_10550("windChangeTimer");
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        nbt.method_10556("stormActive", stormActive);
        nbt.method_10569("stormDuration", stormDuration);
        nbt.method_10569("timeSinceLastStorm", timeSinceLastStorm);
        nbt.method_10548("windAngle", windAngle);
        nbt.method_10569("windChangeTimer", windChangeTimer);
        return nbt;
    }

    public void tick(class_3218 world) {
        if (stormActive) {
            // The duration is decremented before the checks below, so the clearing notice fires on
            // the step where it reaches exactly 200.
            stormDuration--;
            windChangeTimer++;

            // Wind changes every 30 seconds during storm
            if (windChangeTimer >= 600) {
                // The random float lies in [0, 1), so subtracting 0.5 centres it on zero before it
                // is scaled by 1.5.
                windAngle += (world.method_8409().method_43057() - 0.5f) * 1.5f;
                windChangeTimer = 0;
            }

            // Warning 10 seconds before storm ends
            if (stormDuration == 200) {
                // The true flag shows the message in the action bar, as in startStorm's action-bar
                // notice, rather than in chat.
                for (class_3222 player : world.method_18456()) {
                    player.method_7353(class_2561.method_43470("The smog storm is beginning to clear...")
                            .method_27692(class_124.field_1080), true);
                }
            }

            // End storm when duration expires
            if (stormDuration <= 0) {
                // endStorm does not reset stormDuration, so it stays at 0 until the next
                // startStorm draws a new length.
                endStorm(world);
            }
        } else {
            // Check if storm should start
            timeSinceLastStorm++;

            if (timeSinceLastStorm >= MIN_TIME_BETWEEN_STORMS) {
                // Increasing chance of storm the longer it's been
                float stormChance = (float)(timeSinceLastStorm - MIN_TIME_BETWEEN_STORMS) /
                        (MAX_TIME_BETWEEN_STORMS - MIN_TIME_BETWEEN_STORMS);
                // The cap keeps the roll at no more than 1% per step however long it has been
                // since the last storm.
                stormChance = Math.min(stormChance, 0.01f); // Max 1% chance per tick

                if (world.method_8409().method_43057() < stormChance) {
                    startStorm(world);
                }
            }
        }

        // Sync storm data to clients
        TechNetworkHandler.syncSmogStormToClients(world, stormActive);

        // The data is marked dirty on every tick, so the counters are written at each save even
        // when nothing notable has happened.
        method_80();
    }

    /**
     * Calling this while a storm is already active does nothing. Resetting timeSinceLastStorm
     * here, which does not grow during a storm, means the next idle wait counts from the end of
     * this storm. windChangeTimer is not reset, so a leftover count carries into the new storm.
     */
    public void startStorm(class_3218 world) {
        if (stormActive) return;

        stormActive = true;
        // For example, a random draw of 1800 gives 3600 + 1800 = 5400 steps, or 270 seconds at 20
        // per second.
        stormDuration = MIN_STORM_DURATION + world.method_8409().method_43048(MAX_STORM_DURATION - MIN_STORM_DURATION);
        timeSinceLastStorm = 0;

        // Notify all players
        for (class_3222 player : world.method_18456()) {
            // An empty styled text with a row of repeated characters appended, used as a frame
            // above the warning lines. The same row is repeated as the footer.
            class_2561 warning = class_2561.method_43470("")
                    .method_27692(class_124.field_1063)
                    .method_10852(class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                            .method_27695(class_124.field_1063, class_124.field_1055));
            // The false flag sends these lines to chat, unlike the action-bar notice at the end of
            // the loop.
            player.method_7353(warning, false);

            player.method_7353(class_2561.method_43470("⚠ TOXIC SMOG STORM APPROACHING ⚠")
                    .method_27695(class_124.field_1061, class_124.field_1067), false);
            player.method_7353(class_2561.method_43470("The air grows thick with poison...")
                    .method_27695(class_124.field_1063, class_124.field_1056), false);
            player.method_7353(class_2561.method_43470("Seek shelter underground or indoors!")
                    .method_27692(class_124.field_1054), false);

            class_2561 footer = class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                    .method_27695(class_124.field_1063, class_124.field_1055);
            player.method_7353(footer, false);

            // Play menacing sound
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14792, class_3419.field_15252, 0.4f, 0.5f);

            // Action bar message
            player.method_7353(class_2561.method_43470("⚠ Toxic Smog Storm - Find Shelter! ⚠")
                    .method_27695(class_124.field_1061, class_124.field_1067), true);
        }

        // The seconds value uses integer division by 20, so any leftover ticks are dropped.
        Corrosylva.LOGGER.info("Smog storm started! Duration: {} ticks ({} seconds)",
                stormDuration, stormDuration / 20);

        method_80();
    }

    /**
     * Calling this while no storm is active does nothing, so sounds and messages go out once per
     * storm.
     */
    public void endStorm(class_3218 world) {
        if (!stormActive) return;

        stormActive = false;

        // Notify all players
        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470("✓ The smog storm has passed. The air clears.")
                    .method_27692(class_124.field_1060), false);

            // Play relieved sound
            world.method_8396(null, player.method_24515(),
                    class_3417.field_17265, class_3419.field_15252, 0.5f, 1.2f);

            player.method_7353(class_2561.method_43470("✓ Storm Cleared - You can breathe safely")
                    .method_27692(class_124.field_1060), true);
        }

        Corrosylva.LOGGER.info("Smog storm ended!");

        // Clear storm data on clients
        TechNetworkHandler.syncSmogStormToClients(world, false);

        // When called from tick, the flag is also synced again and marked dirty after this
        // returns, both with the storm now inactive.
        method_80();
    }

    public boolean isStormActive() {
        return stormActive;
    }

    /**
     * Returns the stored count even when no storm is active, in which case it is whatever value
     * the last storm left behind.
     */
    public int getRemainingDuration() {
        return stormDuration;
    }
}

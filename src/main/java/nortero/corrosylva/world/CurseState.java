package nortero.corrosylva.world;

import nortero.corrosylva.Corrosylva;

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
 * Tracks curses that periodically fall on a world, the sibling of SmogStormState.
 * While a curse is active, MobSpawnHandler names some hostile mobs "Cursed"; slaying enough of
 * them lifts the curse, otherwise it fades when its time runs out.
 */
public class CurseState extends class_18 {
    private boolean curseActive = false;
    private int curseDuration = 0;
    private int timeSinceLastCurse = 0;
    private int mobsKilled = 0;

    /**
     * Durations are in ticks at 20 per second; 24000 ticks is 20 minutes.
     */
    private static final int MIN_TIME_BETWEEN_CURSES = 24000; // 20 minutes
    /**
     * The chance caps at 0.005 only 240 ticks after the minimum, since 240 / 48000 = 0.005. So
     * this value sets the slope and bounds nothing.
     */
    private static final int MAX_TIME_BETWEEN_CURSES = 72000; // 60 minutes
    private static final int MIN_CURSE_DURATION = 6000; // 5 minutes
    private static final int MAX_CURSE_DURATION = 12000; // 10 minutes
    private static final int KILLS_TO_LIFT_CURSE = 10;

    /**
     * Saved per world under "curse_state". No data fix type is given, so saved data is read as is.
     */
    public static CurseState getOrCreate(class_3218 world) {
        class_26 manager = world.method_17983();
        return manager.method_17924(
                new class_18.class_8645<>(
                        CurseState::new,
                        CurseState::fromNbt,
                        null
                ),
                "curse_state"
        );
    }

    /**
     * Missing keys read as false or 0, so a save without them starts quiet with no kills.
     */
    public static CurseState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        CurseState state = new CurseState();
        state.curseActive = nbt.method_10577("curseActive");
        state.curseDuration = nbt.method_10550("curseDuration");
        state.timeSinceLastCurse = nbt.method_10550("timeSinceLastCurse");
        state.mobsKilled = nbt.method_10550("mobsKilled");
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        nbt.method_10556("curseActive", curseActive);
        nbt.method_10569("curseDuration", curseDuration);
        nbt.method_10569("timeSinceLastCurse", timeSinceLastCurse);
        nbt.method_10569("mobsKilled", mobsKilled);
        return nbt;
    }

    public void tick(class_3218 world) {
        if (curseActive) {
            // Decremented first, so the 200-tick warning and the end check see the new value. The
            // warning fires once, when exactly 200 ticks (10 seconds) remain.
            curseDuration--;

            // Warning 10 seconds before the curse fades
            if (curseDuration == 200) {
                for (class_3222 player : world.method_18456()) {
                    player.method_7353(class_2561.method_43470("The curse is beginning to weaken...")
                            .method_27692(class_124.field_1080), true);
                }
            }

            if (curseDuration <= 0) {
                // Also ends a curse loaded with 0 or less left.
                endCurse(world, false);
            }
        } else {
            timeSinceLastCurse++;

            // No curse can start during the first 24000 quiet ticks; afterwards the chance rises
            // linearly and is capped at 0.5% per tick.
            if (timeSinceLastCurse >= MIN_TIME_BETWEEN_CURSES) {
                // Example: 24120 quiet ticks give 120 / 48000 = 0.0025.
                float curseChance = (float) (timeSinceLastCurse - MIN_TIME_BETWEEN_CURSES) /
                        (MAX_TIME_BETWEEN_CURSES - MIN_TIME_BETWEEN_CURSES);
                curseChance = Math.min(curseChance, 0.005f);

                // Once capped, a curse starts after about 200 ticks on average.
                if (world.method_8409().method_43057() < curseChance) {
                    startCurse(world);
                }
            }
        }

        // Marks the state dirty every tick so the counters are always saved.
        method_80();
    }

    private void startCurse(class_3218 world) {
        // A second start cannot reset a curse that is already running.
        if (curseActive) return;

        curseActive = true;
        // The random bound is exclusive, so the duration is between 6000 and 11999 ticks.
        curseDuration = MIN_CURSE_DURATION + world.method_8409().method_43048(MAX_CURSE_DURATION - MIN_CURSE_DURATION);
        // Not counted while a curse is active, so the quiet period runs from when the curse ends.
        timeSinceLastCurse = 0;
        // Kills from an earlier curse never carry over.
        mobsKilled = 0;

        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470("☠ A CURSE FALLS UPON THE LAND ☠")
                    .method_27695(class_124.field_1079, class_124.field_1067), false);
            player.method_7353(class_2561.method_43470("Cursed creatures now roam the world...")
                    .method_27695(class_124.field_1080, class_124.field_1056), false);
            player.method_7353(class_2561.method_43470("Slay " + KILLS_TO_LIFT_CURSE + " cursed mobs to lift the curse!")
                    .method_27692(class_124.field_1054), false);

            world.method_8396(null, player.method_24515(),
                    class_3417.field_14792, class_3419.field_15252, 0.6f, 0.4f);
        }

        // Seconds are integer-divided. Example: 6010 ticks logs 300 seconds.
        Corrosylva.LOGGER.info("Curse started! Duration: {} ticks ({} seconds)", curseDuration, curseDuration / 20);

        method_80();
    }

    /**
     * Counts one slain cursed mob; reaching KILLS_TO_LIFT_CURSE lifts the curse.
     */
    public void addMobKill(class_3218 world) {
        // Kills outside a curse are not counted.
        if (!curseActive) return;

        mobsKilled++;
        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470("Cursed mobs slain: " + mobsKilled + "/" + KILLS_TO_LIFT_CURSE)
                    .method_27692(class_124.field_1061), true);
        }

        if (mobsKilled >= KILLS_TO_LIFT_CURSE) {
            endCurse(world, true);
        }

        method_80();
    }

    private void endCurse(class_3218 world, boolean lifted) {
        // Both the timer and the last kill end a curse, so this guard keeps the end from being
        // announced twice.
        if (!curseActive) return;

        // curseDuration is left as is; the next startCurse sets it again.
        curseActive = false;

        for (class_3222 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470(lifted
                            ? "✓ The curse has been lifted! The land is cleansed."
                            : "✓ The curse fades away... for now.")
                    .method_27692(class_124.field_1060), false);

            world.method_8396(null, player.method_24515(),
                    class_3417.field_17265, class_3419.field_15252, 0.5f, 1.2f);
        }

        Corrosylva.LOGGER.info("Curse ended! Lifted by kills: {}", lifted);

        method_80();
    }

    /**
     * Tells a joining player about a curse that is already active.
     */
    public void onPlayerJoin(class_3222 player) {
        if (curseActive) {
            player.method_7353(class_2561.method_43470("☠ A curse hangs over this world... Cursed mobs slain: "
                            + mobsKilled + "/" + KILLS_TO_LIFT_CURSE)
                    .method_27692(class_124.field_1079), false);
        }
    }

    /**
     * The curse goes on without the player; only the leave is logged.
     */
    public void onPlayerLeave(class_3222 player) {
        if (curseActive) {
            Corrosylva.LOGGER.info("{} left during an active curse ({}/{} cursed mobs slain)",
                    player.method_5477().getString(), mobsKilled, KILLS_TO_LIFT_CURSE);
        }
    }

    public boolean isCurseActive() {
        return curseActive;
    }
}

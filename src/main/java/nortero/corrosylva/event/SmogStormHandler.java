/*
 * Runs a smog storm on the server. After every world tick it advances that world's SmogStormState
 * and, while the state reports an active storm, applies effects to each player in the world. Each
 * effect fires on a fixed divisor of the world time. A player in the open gets dense particles
 * several times a second, contamination damage every 200 ticks and rolls for status effects every
 * 100 ticks. A sheltered player instead gets an occasional reassurance message. Shelter is judged
 * per player on each tick by isPlayerSheltered, and every particle and sound is placed relative to
 * that player's current position.
 */
package nortero.corrosylva.event;

import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.util.ModDamageTypes;
import nortero.corrosylva.world.SmogStormState;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SmogStormHandler {

    /**
     * Must be called once during setup; each call adds another listener, so a second call would
     * tick the storm state twice per world tick.
     */
    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world instanceof class_3218 serverWorld) {
                SmogStormState stormState = SmogStormState.getOrCreate(serverWorld);
                // The state is ticked before the active check, so it advances on every tick even
                // while no storm is running.
                stormState.tick(serverWorld);

                if (stormState.isStormActive()) {
                    processSmogStorm(serverWorld, stormState);
                }
            }
        });
    }

    private static void processSmogStorm(class_3218 world, SmogStormState stormState) {
        // Every divisor below tests the same world time, so several effects can fire together. At
        // tick 600, which is divisible by 2, 3, 4, 5, 10, 100, 120 and 200, all of them except the
        // two messages fire, while tick 601 fires none of them.
        for (class_3222 player : world.method_18456()) {
            // Shelter is evaluated once per player per tick, even on ticks where no effect below
            // fires.
            boolean isSheltered = isPlayerSheltered(player, world);

            if (!isSheltered) {
                if (world.method_8510() % 2 == 0) {
                    spawnSmogParticles(player, world);
                }

                if (world.method_8510() % 3 == 0) {
                    spawnCampfireSmokeWall(player, world);
                }

                if (world.method_8510() % 5 == 0) {
                    spawnAtmosphericEffects(player, world);
                }

                if (world.method_8510() % 4 == 0) {
                    spawnWindBlownDust(player, world);
                }

                if (world.method_8510() % 200 == 0) {
                    // One point of contamination damage every 200 ticks, about ten seconds at 20
                    // ticks per second. The returned result is ignored, so the sound below plays
                    // even when the damage is blocked.
                    player.method_5643(ModDamageTypes.of(world, ModDamageTypes.CONTAMINATION), 1.0F);
                    // A null source player means no player in range is excluded from hearing it.
                    // The pitch is 0.7 plus up to 0.2, so it lands between 0.7 and 0.9.
                    world.method_8396(
                            null,
                            player.method_24515(),
                            class_3417.field_15115,
                            class_3419.field_15248,
                            0.5F,
                            0.7F + world.method_8409().method_43057() * 0.2F
                    );
                }

                if (world.method_8510() % 100 == 0) {
                    applyStormDebuffs(player);
                }

                if (world.method_8510() % 800 == 0) {
                    // The true flag shows the text in the action bar above the hotbar rather than
                    // in chat.
                    player.method_7353(
                            class_2561.method_43470("The toxic smog burns your lungs...")
                                    .method_27692(class_124.field_1063),
                            true
                    );
                }
            } else {
                if (world.method_8510() % 400 == 0) {
                    player.method_7353(
                            class_2561.method_43470("You're safe from the smog here.")
                                    .method_27692(class_124.field_1060),
                            true
                    );
                }
            }

            // Ambient sounds and the distant particle ring run whether or not the player is
            // sheltered.
            if (world.method_8510() % 120 == 0) {
                playAmbientStormSounds(player, world);
            }

            if (world.method_8510() % 10 == 0) {
                spawnEnvironmentalParticles(player, world);
            }
        }
    }

    /**
     * Spawns three batches around the player. The first is 12 particles in a ring 5 to 15 blocks
     * out, from 2 below to 6 above the feet. The second is 6 pollution particles 2 to 8 blocks
     * out, up to 4 above. The third is 4 calls of two particles each, in a 12-block square up to 5
     * above.
     */
    private static void spawnSmogParticles(class_3222 player, class_3218 world) {
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        for (int i = 0; i < 12; i++) {
            // A uniform angle with a uniform distance gives a ring whose density per area falls
            // outward. With distances from 5 to 15, points near the inner edge are about three
            // times as dense as near the outer edge.
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double distance = 5 + world.method_8409().method_43058() * 10;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;
            double offsetY = world.method_8409().method_43058() * 8 - 2;

            // The arguments after the position are count, per-axis spread and speed; with a count
            // of 1, each call emits one particle scattered by those spreads.
            world.method_14199(
                    class_2398.field_11251,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.2, 0.3, 0.2, 0.01
            );
        }

        for (int i = 0; i < 6; i++) {
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double distance = 2 + world.method_8409().method_43058() * 6;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;
            double offsetY = world.method_8409().method_43058() * 4;

            world.method_14199(
                    ModParticles.POLLUTION_PARTICLE,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.1, 0.1, 0.1, 0.02
            );
        }

        for (int i = 0; i < 4; i++) {
            // (r - 0.5) * 12 maps r in [0, 1) to [-6, 6), filling a square rather than a ring.
            double offsetX = (world.method_8409().method_43058() - 0.5) * 12;
            double offsetY = world.method_8409().method_43058() * 5;
            double offsetZ = (world.method_8409().method_43058() - 0.5) * 12;

            world.method_14199(
                    class_2398.field_11237,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    2, 0.3, 0.2, 0.3, 0.008
            );
        }
    }

    /**
     * Builds a wide smoke wall. It places 85 particles 10 to 60 blocks out, from 2 below to 19
     * above the feet, plus 8 more 12 to 20 blocks out and up to 10 above. Running every third
     * tick, the first batch alone averages about 28 particles per tick for each exposed player.
     */
    private static void spawnCampfireSmokeWall(class_3222 player, class_3218 world) {
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        int particleCount = 85;

        for (int i = 0; i < particleCount; i++) {
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double distance = 10 + world.method_8409().method_43058() * 50;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;
            // r * 21 - 2 spans -2 to 19 blocks relative to the player's feet.
            double offsetY = world.method_8409().method_43058() * 21 - 2;

            world.method_14199(
                    class_2398.field_17430,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.1, 0.4, 0.1, 0.015
            );
        }

        for (int i = 0; i < 8; i++) {
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double distance = 12 + world.method_8409().method_43058() * 8;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;
            double offsetY = world.method_8409().method_43058() * 10;

            world.method_14199(
                    class_2398.field_17431,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.15, 0.5, 0.15, 0.02
            );
        }
    }

    /**
     * Four particles always spawn in a 16-block square, 6 to 10 above the player. Two independent
     * rolls then add three more, 5 to 8 above, with a 50% chance, and a single call with count 3
     * with a 30% chance.
     */
    private static void spawnAtmosphericEffects(class_3222 player, class_3218 world) {
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        for (int i = 0; i < 4; i++) {
            double offsetX = (world.method_8409().method_43058() - 0.5) * 16;
            double offsetZ = (world.method_8409().method_43058() - 0.5) * 16;
            double offsetY = 6 + world.method_8409().method_43058() * 4;

            world.method_14199(
                    class_2398.field_22247,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.1, 0.0, 0.1, 0.02
            );
        }

        // Each roll draws a fresh float, so both extras can appear on the same call, or neither.
        if (world.method_8409().method_43057() < 0.5f) {
            for (int i = 0; i < 3; i++) {
                double offsetX = (world.method_8409().method_43058() - 0.5) * 14;
                double offsetZ = (world.method_8409().method_43058() - 0.5) * 14;
                double offsetY = 5 + world.method_8409().method_43058() * 3;

                world.method_14199(
                        class_2398.field_23956,
                        px + offsetX, py + offsetY, pz + offsetZ,
                        1, 0.15, 0.0, 0.15, 0.015
                );
            }
        }

        if (world.method_8409().method_43057() < 0.3f) {
            double offsetX = (world.method_8409().method_43058() - 0.5) * 18;
            double offsetZ = (world.method_8409().method_43058() - 0.5) * 18;
            double offsetY = world.method_8409().method_43058() * 6;

            world.method_14199(
                    class_2398.field_11233,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    3, 0.3, 0.3, 0.3, 0.01
            );
        }
    }

    /**
     * Twelve particles in a ring 20 to 50 blocks out, from 3 below to 27 above. Called every 10
     * ticks, this gives a distant haze that sheltered players see too.
     */
    private static void spawnEnvironmentalParticles(class_3222 player, class_3218 world) {
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        for (int i = 0; i < 12; i++) {
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double distance = 20 + world.method_8409().method_43058() * 30;
            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;
            double offsetY = world.method_8409().method_43058() * 30 - 3;

            world.method_14199(
                    class_2398.field_11237,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.5, 0.4, 0.5, 0.005
            );
        }
    }

    /**
     * Spawns 34 custom dust particles in a 30-block square, 15 to 25 above the player. With a 50%
     * chance, two more spawn lower, 5 to 13 above. Zero spread and zero speed place each one
     * exactly at its computed point.
     */
    private static void spawnWindBlownDust(class_3222 player, class_3218 world) {
        double px = player.method_23317();
        double py = player.method_23318();
        double pz = player.method_23321();

        for (int i = 0; i < 34; i++) {
            double offsetX = (world.method_8409().method_43058() - 0.5) * 30;
            double offsetZ = (world.method_8409().method_43058() - 0.5) * 30;
            double offsetY = 15 + world.method_8409().method_43058() * 10;

            world.method_14199(
                    ModParticles.WIND_BLOWN_DUST,
                    px + offsetX, py + offsetY, pz + offsetZ,
                    1, 0.0, 0.0, 0.0, 0.0
            );
        }

        if (world.method_8409().method_43057() < 0.5f) {
            for (int i = 0; i < 2; i++) {
                double offsetX = (world.method_8409().method_43058() - 0.5) * 25;
                double offsetZ = (world.method_8409().method_43058() - 0.5) * 25;
                double offsetY = 5 + world.method_8409().method_43058() * 8;

                world.method_14199(
                        ModParticles.WIND_BLOWN_DUST,
                        px + offsetX, py + offsetY, pz + offsetZ,
                        1, 0.0, 0.0, 0.0, 0.0
                );
            }
        }
    }

    /**
     * Called every 100 ticks for exposed players, and each effect rolls on its own. At 50%, a
     * 100-tick effect is applied; its duration matches the interval, so repeated successes keep it
     * unbroken. At 40%, a 160-tick effect is applied, which outlasts the interval by 60 ticks.
     * Amplifier 0 is the lowest level, and the three false flags mark the effects non-ambient and
     * hide both their particles and their icon.
     */
    private static void applyStormDebuffs(class_3222 player) {
        // Uses the player's own random source rather than the world's.
        if (player.method_59922().method_43057() < 0.5f) {
            player.method_6092(new class_1293(
                    class_1294.field_5916,
                    100,
                    0,
                    false,
                    false,
                    false
            ));
        }

        if (player.method_59922().method_43057() < 0.4f) {
            player.method_6092(new class_1293(
                    class_1294.field_5903,
                    160,
                    0,
                    false,
                    false,
                    false
            ));
        }
    }

    /**
     * Runs every 120 ticks. Three independent rolls at 40%, 30% and 50% decide which of three
     * quiet sounds play, at volumes 0.10, 0.20 and 0.15, so any subset, including none, can play.
     */
    private static void playAmbientStormSounds(class_3222 player, class_3218 world) {
        class_2338 pos = player.method_24515();

        // Pitch is 0.5 plus up to 0.3; the third sound below uses 0.8 plus up to 0.4.
        if (world.method_8409().method_43057() < 0.4f) {
            world.method_8396(
                    null,
                    pos,
                    class_3417.field_14572,
                    class_3419.field_15252,
                    0.10f,
                    0.5f + world.method_8409().method_43057() * 0.3f
            );
        }

        if (world.method_8409().method_43057() < 0.3f) {
            world.method_8396(
                    null,
                    pos,
                    class_3417.field_14688,
                    class_3419.field_15252,
                    0.20f,
                    0.3f
            );
        }

        if (world.method_8409().method_43057() < 0.5f) {
            world.method_8396(
                    null,
                    pos,
                    class_3417.field_15102,
                    class_3419.field_15252,
                    0.15f,
                    0.8f + world.method_8409().method_43057() * 0.4f
            );
        }
    }

    /**
     * Returns true on the first of three tests that passes. The player is below sea level with a
     * non-air block three above the feet, or more than two blocks under the heightmap surface of
     * this column, or has at least three non-air blocks among the five directly above.
     */
    private static boolean isPlayerSheltered(class_3222 player, class_3218 world) {

        class_2338 playerPos = player.method_24515();

        if (playerPos.method_10264() < world.method_8615()) {
            class_2338 above = playerPos.method_10086(3);
            if (!world.method_8320(above).method_26215()) {
                return true;
            }
        }

        int surfaceY = world.method_8624(class_2902.class_2903.field_13197, playerPos.method_10263(), playerPos.method_10260());
        // Example: with the surface at 70, a player at y 67 is sheltered (67 < 68), but one at 68
        // is not sheltered by this test.
        if (playerPos.method_10264() < surfaceY - 2) {
            return true;
        }

        // Any non-air block counts, including liquids and transparent blocks, so water or glass
        // overhead counts as cover.
        int solidBlocksAbove = 0;
        for (int i = 1; i <= 5; i++) {
            class_2338 checkPos = playerPos.method_10086(i);
            if (!world.method_8320(checkPos).method_26215()) {
                solidBlocksAbove++;
            }
        }

        // Three of the five blocks above must be non-air, and they need not be contiguous, so a
        // single roof block at y+1 is not enough on its own.
        if (solidBlocksAbove >= 3) {
            return true;
        }

        return false;
    }
}

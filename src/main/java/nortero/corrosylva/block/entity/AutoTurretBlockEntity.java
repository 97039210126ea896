/*
 * Runs a server-side turret that, while its block is powered, picks the nearest player or monster
 * within 16 blocks that it can see. It draws a red dust-particle laser to that target, fires a
 * barrage of seven arrows at it, one every six ticks, and then overheats for 60 ticks. tick drives
 * everything: findTarget, isValidTarget and hasLineOfSight choose the target, shootAt spawns the
 * arrow, sound and particles, and spawnLaserSight and spawnIdleLaserSweep draw the beams. Only the
 * three counters and the overheat flag are saved; the target is found again each tick. Losing
 * power clears all of it.
 */
package nortero.corrosylva.block.entity;

import nortero.corrosylva.block.custom.AutoTurretBlock;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_7225;

import org.joml.Vector3f;

public class AutoTurretBlockEntity extends class_2586 {
    /**
     * Half-width of the search box only; the real range limit is the literal 256.0 squared
     * distance in isValidTarget, so the two must change together.
     */
    private static final int DETECTION_RANGE = 16;
    private static final int SHOTS_PER_BARRAGE = 7;
    /**
     * The delay is set again after each shot and counted down on later ticks, so shots land six
     * ticks apart: fire, five countdown ticks, fire.
     */
    private static final int SHOT_DELAY = 5; // Ticks between shots in a barrage
    /**
     * After the count reaches zero, one more tick is spent rearming, so the pause between barrages
     * is 61 ticks.
     */
    private static final int BARRAGE_COOLDOWN = 60; // 3 seconds after a barrage
    private static final double PROJECTILE_SPEED = 1.7;

    private static final Vector3f LASER_COLOR_TARGETING = new Vector3f(1.0f, 0.0f, 0.0f); // Red
    private static final Vector3f LASER_COLOR_IDLE = new Vector3f(0.0f, 1.0f, 0.0f);      // Green
    private static final Vector3f LASER_COLOR_COOLDOWN = new Vector3f(1.0f, 0.5f, 0.0f); // Orange

    private int cooldownTimer = 0;
    /**
     * A value of 0 with no overheat means the turret is unarmed, either fresh or after a power
     * loss; tick then spends one tick with a target setting it to 7, without firing.
     */
    private int shotsRemaining = 0;
    private int shotDelayTimer = 0;
    /**
     * Not saved to NBT; it is overwritten on every powered tick that is not overheated, so it only
     * carries the target within one tick.
     */
    private class_1309 currentTarget = null;
    private boolean isOverheated = false;

    public AutoTurretBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.AUTO_TURRET_BLOCK_ENTITY, pos, state);
    }

    /**
     * Returns at once on the client. The steps run in this order: power, overheat, targeting. An
     * overheated tick returns before targeting, so a cooldown tick never fires. Starting unarmed
     * with a target in view: tick 0 arms, tick 1 fires, ticks 2–6 count the delay, and tick 7
     * fires again. The seventh shot, at tick 37, starts the overheat. Ticks 38–97 count it down,
     * tick 98 rearms and tick 99 fires.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.field_9236) {
            return;
        }

        // Every counter is reset here, so cutting power also cancels an overheat or a half-fired
        // barrage.
        if (!state.method_11654(AutoTurretBlock.POWERED)) {
            currentTarget = null;
            shotsRemaining = 0;
            cooldownTimer = 0;
            shotDelayTimer = 0;
            isOverheated = false;
            return;
        }

        // Handle overheat/cooldown state
        if (isOverheated) {
            if (cooldownTimer > 0) {
                cooldownTimer--;
                // Show cooldown laser particles
                if (world.method_8510() % 4 == 0) {
                    // Every fourth game tick a full target search runs only to draw the orange
                    // beam; its result is not stored and nothing is fired.
                    class_1309 target = findTarget(world, pos);
                    if (target != null) {
                        spawnLaserSight(world, pos, target, LASER_COLOR_COOLDOWN);
                    }
                }
            } else {
                // Cooldown is over: rearm and return. The first shot of the new barrage comes on
                // the next tick, with no delay because shotDelayTimer is cleared.
                isOverheated = false;
                shotsRemaining = SHOTS_PER_BARRAGE;
                shotDelayTimer = 0;
            }
            return;
        }

        // Find target
        currentTarget = findTarget(world, pos);

        if (currentTarget != null) {
            // Show targeting laser
            spawnLaserSight(world, pos, currentTarget, LASER_COLOR_TARGETING);

            // Shots only count down while a target is present; if the target leaves mid-barrage,
            // shotsRemaining and shotDelayTimer stay frozen until one returns.
            if (shotsRemaining > 0) {
                if (shotDelayTimer > 0) {
                    shotDelayTimer--;
                } else {
                    // Fire at target
                    shootAt(world, pos, currentTarget);
                    shotsRemaining--;
                    shotDelayTimer = SHOT_DELAY;

                    // The seventh shot brings the count to zero and starts the overheat; the delay
                    // set just above is cleared when the cooldown ends.
                    if (shotsRemaining == 0) {
                        // Overheated!
                        isOverheated = true;
                        cooldownTimer = BARRAGE_COOLDOWN;
                    }
                }
            } else {
                // Reset for next barrage
                shotsRemaining = SHOTS_PER_BARRAGE;
                shotDelayTimer = 0;
            }
        } else {
            // Idle laser sweep when no target
            if (world.method_8510() % 10 == 0) {
                // The game time is shared with spawnIdleLaserSweep, so the beam's angle advances
                // 45 degrees between draws.
                spawnIdleLaserSweep(world, pos);
            }

            // Reset shot delay when idle
            if (shotsRemaining == 0 && !isOverheated) {
                shotDelayTimer = 0;
            }
        }
    }

    /**
     * The world query returns every matching entity in a 33-block cube around the block;
     * isValidTarget narrows that to a 16-block sphere. The list is then sorted by squared distance
     * from the block centre, which gives the same order as true distance, and the nearest entity
     * is returned. Returns null when nothing qualifies.
     */
    private class_1309 findTarget(class_1937 world, class_2338 pos) {
        class_243 turretPos = class_243.method_24953(pos);
        class_238 searchBox = new class_238(pos).method_1014(DETECTION_RANGE);

        List<class_1309> entities = world.method_8390(
                class_1309.class,
                searchBox,
                entity -> isValidTarget(entity, turretPos, world)
        );

        if (entities.isEmpty()) {
            return null;
        }

        // Sort by distance to the turret, closest first
        entities.sort((first, second) -> {
            double distA = first.method_5707(turretPos);
            double distB = second.method_5707(turretPos);
            return Double.compare(distA, distB);
        });

        return entities.get(0);
    }

    /**
     * The cheap checks run first: type, alive, then squared distance from the block centre to the
     * entity's position. The raycast in hasLineOfSight runs last, and only for candidates that
     * passed those checks.
     */
    private boolean isValidTarget(class_1309 entity, class_243 turretPos, class_1937 world) {
        // Only target players and monsters
        if (!(entity instanceof class_1657) && !(entity instanceof class_1569)) {
            return false;
        }

        // Check if entity is alive and targetable
        if (!entity.method_5805()) {
            return false;
        }

        // Check range
        double squaredDistance = entity.method_5707(turretPos);
        if (squaredDistance > 256.0) { // 16 blocks squared
            return false;
        }

        // Check line of sight
        if (!hasLineOfSight(world, turretPos, entity)) {
            return false;
        }

        return true;
    }

    /**
     * True when nothing solid lies between a point 0.9 blocks out from the turret centre and the
     * target's eyes.
     */
    private boolean hasLineOfSight(class_1937 world, class_243 turretPos, class_1309 target) {
        // Target the entity's eye position
        class_243 targetPos = target.method_33571();

        // Cast ray from turret
        class_243 toTarget = targetPos.method_1020(turretPos).method_1029();
        // Starting 0.9 blocks along the aim direction puts the ray origin just outside the
        // turret's own block in every direction (the cube's corners lie 0.87 out), so the turret
        // does not block its own sight.
        class_243 raycastStart = turretPos.method_1019(toTarget.method_1021(0.9)); // Skip the block itself

        class_239 hitResult = world.method_17742(new class_3959(
                raycastStart,
                targetPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                target
        ));

        // Valid if no block is hit before reaching target
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            // Both distances are squared, so the 0.1 margin is in squared units. For eyes 10
            // blocks away (squared 100), a hit blocks sight only if its squared distance is under
            // 99.9, which is about 9.995 blocks.
            double distanceToHit = raycastStart.method_1025(hitResult.method_17784());
            double distanceToTarget = raycastStart.method_1025(targetPos);
            return distanceToHit >= distanceToTarget - 0.1;
        }

        return true;
    }

    private boolean isValidTarget(class_1309 entity, class_243 turretPos) {
        // Only target players and monsters
        if (!(entity instanceof class_1657) && !(entity instanceof class_1569)) {
            return false;
        }

        // Check if entity is alive and targetable
        if (!entity.method_5805()) {
            return false;
        }

        // Check range
        double squaredDistance = entity.method_5707(turretPos);
        if (squaredDistance > 256.0) { // 16 blocks squared
            return false;
        }

        return true;
    }

    /**
     * Called before tick decrements shotsRemaining, so inside this method the count still includes
     * the current shot: 7 on the first shot, 1 on the last.
     */
    private void shootAt(class_1937 world, class_2338 pos, class_1309 target) {
        class_243 targetPos = target.method_33571();
        class_243 turretCenter = class_243.method_24953(pos);

        class_243 toTarget = targetPos.method_1020(turretCenter).method_1029();
        // Same 0.6-block offset as the laser, so the arrow spawns outside the turret block.
        class_243 shootFrom = turretCenter.method_1019(toTarget.method_1021(0.6));

        // The direction is worked out again from the spawn point rather than the block centre, so
        // the launch direction points straight at the eyes from where the arrow starts.
        class_243 direction = targetPos.method_1020(shootFrom).method_1029();

        class_1799 arrowStack = new class_1799(class_1802.field_8107);

        class_1667 arrow = new class_1667(world, shootFrom.field_1352, shootFrom.field_1351, shootFrom.field_1350, arrowStack, null);

        // Set properties
        arrow.method_18800(
                direction.field_1352 * PROJECTILE_SPEED,
                direction.field_1351 * PROJECTILE_SPEED,
                direction.field_1350 * PROJECTILE_SPEED
        );

        arrow.method_7438(4.0);
        arrow.method_7439(false);

        arrow.field_7572 = class_1665.class_1666.field_7592;
        arrow.method_5875(false);

        world.method_8649(arrow);

        // Sound effect with varying pitch
        float pitch = 1.0f + (SHOTS_PER_BARRAGE - shotsRemaining) * 0.1f; // Pitch increases with each shot
        // The pitch rises from 1.0 on the first shot (7 remaining) by 0.1 per shot, reaching 1.6
        // on the seventh.
        world.method_8396(
                null,
                pos,
                class_3417.field_14600,
                class_3419.field_15245,
                0.8f,
                pitch
        );

        // Particle effects at turret tip
        if (world instanceof class_3218) {
            // Particles are only spawned through the server world; the arrow and sound above do
            // not depend on this check.
            class_3218 serverWorld = (class_3218) world;

            // Muzzle flash
            serverWorld.method_14199(
                    class_2398.field_11240,
                    shootFrom.field_1352, shootFrom.field_1351, shootFrom.field_1350,
                    3,
                    0.1, 0.1, 0.1,
                    0.01
            );

            // Smoke
            serverWorld.method_14199(
                    class_2398.field_11251,
                    shootFrom.field_1352, shootFrom.field_1351, shootFrom.field_1350,
                    5,
                    0.15, 0.15, 0.15,
                    0.02
            );

            // This is true on the seventh shot, since tick decrements the count only after this
            // call; it adds the larger burst and the second sound that mark the coming overheat.
            if (shotsRemaining == 1) { // Last shot before overheat
                serverWorld.method_14199(
                        class_2398.field_11237,
                        shootFrom.field_1352, shootFrom.field_1351, shootFrom.field_1350,
                        10,
                        0.2, 0.2, 0.2,
                        0.05
                );

                world.method_8396(
                        null,
                        pos,
                        class_3417.field_15102,
                        class_3419.field_15245,
                        0.5f,
                        0.8f
                );
            }
        }
    }

    /**
     * Draws dots from 0.6 blocks out of the block centre toward the target's eyes, stopping 1.5
     * blocks short, plus a larger end dot. Example: eyes 6.6 blocks from the start give a range of
     * 5.1, so (int) 10.2 = 10 dots at 0, 0.51 … 4.59 blocks, and the end dot at 5.1. At 1.5 blocks
     * or closer, no dots are drawn and the end dot sits at the start.
     */
    private void spawnLaserSight(class_1937 world, class_2338 pos, class_1309 target, Vector3f color) {
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;

            class_243 turretCenter = class_243.method_24953(pos);
            class_243 targetPos = target.method_33571();

            // Get starting position
            class_243 toTarget = targetPos.method_1020(turretCenter).method_1029();
            class_243 laserStart = turretCenter.method_1019(toTarget.method_1021(0.6));

            // Recalculate direction from laser start to target
            class_243 laserDirection = targetPos.method_1020(laserStart);
            double distance = laserDirection.method_1033();
            double particleRange = Math.max(0, distance - 1.5);
            laserDirection = laserDirection.method_1029();

            // Create laser beam particles
            int particleCount = (int)(particleRange * 2); // 2 particles per block
            // Because i stops at particleCount − 1, progress stays below 1 and the last small dot
            // falls one step short of the end dot.
            for (int i = 0; i < particleCount; i++) {
                double progress = (double)i / particleCount;
                class_243 particlePos = laserStart.method_1019(laserDirection.method_1021(particleRange * progress));

                serverWorld.method_14199(
                        new class_2390(color, 0.5f),
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                        1,
                        0, 0, 0,
                        0
                );
            }

            // Bright endpoint
            class_243 endPos = laserStart.method_1019(laserDirection.method_1021(particleRange));
            serverWorld.method_14199(
                    new class_2390(color, 1.5f),
                    endPos.field_1352, endPos.field_1351, endPos.field_1350,
                    3,
                    0.1, 0.1, 0.1,
                    0
            );
        }
    }

    /**
     * Points a 15-dot horizontal beam, 0.75 above the block centre, at the angle (time mod 80) ×
     * π/40, which makes one full turn per 80 ticks. tick calls this only on multiples of 10, so
     * the beam shows just eight headings, 45 degrees apart. The dots reach 14/15 of 8 blocks,
     * about 7.47.
     */
    private void spawnIdleLaserSweep(class_1937 world, class_2338 pos) {
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;

            class_243 turretCenter = class_243.method_24953(pos);
            class_243 laserStart = turretCenter.method_1031(0, 0.75, 0);

            // Slowly rotating laser
            long time = world.method_8510();
            double angle = (time % 80) * (Math.PI / 40.0);
            class_243 direction = new class_243(Math.cos(angle), 0, Math.sin(angle));

            // Draw laser beam
            double sweepDistance = 8.0;
            for (int i = 0; i < 15; i++) {
                double progress = i / 15.0;
                class_243 particlePos = laserStart.method_1019(direction.method_1021(sweepDistance * progress));

                serverWorld.method_14199(
                        new class_2390(LASER_COLOR_IDLE, 0.3f),
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                        1,
                        0, 0, 0,
                        0
                );
            }
        }
    }

    /**
     * A reloaded turret resumes mid-barrage or mid-cooldown from these values; currentTarget is
     * not written and is found again on the next tick.
     */
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("cooldownTimer", cooldownTimer);
        nbt.method_10569("shotsRemaining", shotsRemaining);
        nbt.method_10569("shotDelayTimer", shotDelayTimer);
        nbt.method_10556("isOverheated", isOverheated);
    }

    /**
     * The keys must match the names written above; a missing key reads as 0 or false, which is the
     * unarmed state.
     */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        cooldownTimer = nbt.method_10550("cooldownTimer");
        shotsRemaining = nbt.method_10550("shotsRemaining");
        shotDelayTimer = nbt.method_10550("shotDelayTimer");
        isOverheated = nbt.method_10577("isOverheated");
    }
}

/*
 * Turns melee hits into a stored kinetic charge and spends a full charge on one piercing hitscan
 * shot. Each hit by a player in method_7873 adds 10 to 35 charge, chosen by movement state and
 * capped at 100. The charge and the last fire time are stored in the stack's custom-data compound
 * under two keys. method_7836 fires only at 100 charge once at least 20 units of
 * world.method_8510() have passed since the stored time, then clears the charge and records the
 * time. The shot steps along the look vector, stops at the first block, and damages up to ten
 * entities with falling damage, while method_7888 refreshes the charge bar whenever the item is
 * selected.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.Corrosylva;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_8779;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class RailcarbineItem extends class_1829 {

    // Kinetic charge constants
    private static final int MAX_CHARGE = 100;
    /**
     * Charge per hit type, chosen by calculateKineticCharge in the order critical, sprint, jump,
     * standing. displayChargeGain and spawnChargeParticles recover the hit type by comparing a
     * gain against these values from the highest down, so the four must stay strictly increasing.
     */
    private static final int STANDING_HIT_CHARGE = 10;
    private static final int JUMP_HIT_CHARGE = 15;
    private static final int SPRINT_HIT_CHARGE = 25;
    private static final int CRIT_HIT_CHARGE = 35;
    /**
     * Equal to MAX_CHARGE, so firing needs a full bar; any larger value could never be reached
     * because the charge is clamped at MAX_CHARGE.
     */
    private static final int CHARGE_REQUIRED_TO_FIRE = 100;

    // Railgun slug constants
    private static final float SLUG_DAMAGE = 12.0f;
    /**
     * The trace moves SLUG_STEP per step across SLUG_RANGE, which gives 50.0 / 0.5 = 100 steps of
     * half a block each; MAX_PIERCING damaging hits end the shot early.
     */
    private static final int MAX_PIERCING = 10;
    private static final double SLUG_RANGE = 50.0;
    private static final double SLUG_STEP = 0.5;

    // NBT keys
    private static final String CHARGE_KEY = "RailcarbineCharge";
    /**
     * Both keys live in one custom-data compound on the stack; the fire time is stored as a long
     * taken from world.method_8510().
     */
    private static final String LAST_FIRE_TIME_KEY = "RailcarbineLastFire";
    /**
     * Used both for the stored-time check in method_7836 and for the cooldown registered on the
     * player's method_7357.
     */
    private static final int FIRE_COOLDOWN = 20;

    public RailcarbineItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Charge only changes where method_8608() is false, which the server-side comment below
        // matches; this branch just defers to the parent.
        if (attacker.method_37908().method_8608()) {
            return super.method_7873(stack, target, attacker);
        }

        // Server side: charge is gained when hitting enemies
        if (attacker instanceof class_1657 player) {
            int currentCharge = getCharge(stack);
            int chargeGained = calculateKineticCharge(player, target);
            // Clamped at MAX_CHARGE, so surplus is dropped: at 90 charge a sprint hit gives min(90
            // + 25, 100) = 100.
            int newCharge = Math.min(currentCharge + chargeGained, MAX_CHARGE);

            setCharge(stack, newCharge);

            // Visual feedback - particles at target location
            if (attacker.method_37908() instanceof class_3218 serverWorld) {
                // Particles go through the server world's method_14199, so they are skipped when
                // the world is not a class_3218.
                spawnChargeParticles(serverWorld, target.method_19538(), newCharge, chargeGained);
            }

            // Send feedback to player (every hit)
            displayChargeGain(player, chargeGained, newCharge);

            // Play sound effects
            if (newCharge >= MAX_CHARGE) {
                // Fully charged - special sound
                attacker.method_37908().method_8396(null, attacker.method_24515(),
                        class_3417.field_14891, class_3419.field_15248, 0.6f, 2.0f);
                // Sent after displayChargeGain has already sent its bar, so a hit that fills the
                // charge produces two messages, both with the flag true.
                player.method_7353(class_2561.method_43470(
                        "§e⚡ §6§lRAILCARBINE CHARGED §e⚡"), true);
            } else {
                // Regular charge hit - pitch scales with charge
                float pitch = 0.8f + (newCharge / (float) MAX_CHARGE) * 0.8f;
                attacker.method_37908().method_8396(null, attacker.method_24515(),
                        class_3417.field_26980, class_3419.field_15248, 0.4f, pitch);
            }

            return super.method_7873(stack, target, attacker);
        }
        else {
            return super.method_7873(stack, target, attacker);
        }
    }

    /**
     * Tests are in priority order, so a sprinting critical still returns CRIT_HIT_CHARGE. The
     * critical test needs a positive field_6017, the player off the ground, no method_6101,
     * method_5799 or method_5765, and no field_5919 effect. The target is never read.
     */
    private int calculateKineticCharge(class_1657 player, class_1309 target) {
        // Check for critical hit conditions
        boolean isCrit = player.field_6017 > 0.0F && !player.method_24828() &&
                !player.method_6101() && !player.method_5799() &&
                !player.method_6059(class_1294.field_5919) && !player.method_5765();

        if (isCrit) {
            return CRIT_HIT_CHARGE;
        }

        // Check for sprint
        boolean isSprinting = player.method_5624();
        if (isSprinting) {
            return SPRINT_HIT_CHARGE;
        }

        // Check for jump (in the air and moving upward)
        boolean isJumping = !player.method_24828() && player.method_18798().field_1351 > 0.0;
        if (isJumping) {
            return JUMP_HIT_CHARGE;
        }

        return STANDING_HIT_CHARGE;
    }

    private void displayChargeGain(class_1657 player, int chargeGained, int totalCharge) {
        // Determine the type of hit
        String chargeType;
        String color;
        // Infers the hit type from the gain alone, so this relies on calculateKineticCharge
        // returning exactly one of the four constants.
        if (chargeGained >= CRIT_HIT_CHARGE) {
            chargeType = "CRITICAL";
            color = "§d";
        } else if (chargeGained >= SPRINT_HIT_CHARGE) {
            chargeType = "SPRINT";
            color = "§6";
        } else if (chargeGained >= JUMP_HIT_CHARGE) {
            chargeType = "JUMP";
            color = "§e";
        } else {
            chargeType = "STANDING";
            color = "§7";
        }

        // Create charge bar
        float chargePercent = (float) totalCharge / MAX_CHARGE;
        // The bar has twenty cells worth 5 charge each; 37 charge gives (int)(0.37 * 20) = 7
        // filled cells, truncated down.
        int bars = (int) (chargePercent * 20);

        StringBuilder statusBar = new StringBuilder();

        // Different style based on charge level
        if (totalCharge >= MAX_CHARGE) {
            // FULLY CHARGED - Show READY message with animation
            int pulse = (player.field_6012 / 5) % 2;
            if (pulse == 0) {
                statusBar.append("§e§l⚡ READY TO FIRE ⚡ §6[");
            } else {
                statusBar.append("§6§l⚡ READY TO FIRE ⚡ §e[");
            }
        } else {
            // Currently gaining charge - show what hit gave charge
            statusBar.append(color).append(chargeType).append(" +").append(chargeGained).append(" §8[");
        }

        // Create the bar with color based on charge level
        for (int i = 0; i < 20; i++) {
            if (i < bars) {
                if (totalCharge >= MAX_CHARGE) {
                    // Yellow bars when full
                    statusBar.append("§e█");
                } else if (chargePercent < 0.5) {
                    statusBar.append("§c█"); // Red - low charge
                } else if (chargePercent < 0.75) {
                    statusBar.append("§6█"); // Orange - medium charge
                } else {
                    statusBar.append("§e█"); // Yellow - high charge
                }
            } else {
                statusBar.append("§8░");
            }
        }
        statusBar.append("§7] §f").append(totalCharge).append("§7/§f").append(MAX_CHARGE);

        player.method_7353(class_2561.method_43470(statusBar.toString()), true);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // The client only returns the stack through method_22430; every check and every change to
        // charge or time happens where method_8608() is false.
        if (world.method_8608()) {
            return class_1271.method_22430(stack);
        }

        int charge = getCharge(stack);
        long lastFireTime = getLastFireTime(stack);
        long currentTime = world.method_8510();

        // Check cooldown
        if (currentTime - lastFireTime < FIRE_COOLDOWN) {
            int ticksRemaining = (int) (FIRE_COOLDOWN - (currentTime - lastFireTime));
            float secondsRemaining = ticksRemaining / 20.0f;
            player.method_7353(class_2561.method_43470("§c⏳ Cooldown: " +
                    String.format("%.1f", secondsRemaining) + "s"), true);
            return class_1271.method_22431(stack);
        }

        // Check charge
        if (charge < CHARGE_REQUIRED_TO_FIRE) {
            player.method_7353(class_2561.method_43470("§c✖ Insufficient Kinetic Energy §7(" +
                    (CHARGE_REQUIRED_TO_FIRE - charge) + " needed)"), true);
            world.method_8396(null, player.method_24515(), class_3417.field_14701,
                    class_3419.field_15248, 0.5f, 0.8f);
            return class_1271.method_22431(stack);
        }

        // FIRE SLUG!
        fireRailgunSlug(world, player, stack, hand);

        // Reset charge and set cooldown
        setCharge(stack, 0);
        setLastFireTime(stack, currentTime);
        player.method_7357().method_7906(this, FIRE_COOLDOWN);

        return class_1271.method_29237(stack, false);
    }

    private void fireRailgunSlug(class_1937 world, class_1657 player, class_1799 stack, class_1268 hand) {
        // The cast relies on method_7836 having returned early for the client world before it
        // calls this method.
        class_3218 serverWorld = (class_3218) world;

        class_243 startPos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = startPos.method_1019(lookVec.method_1021(SLUG_RANGE));

        // Muzzle flash and sound
        class_243 muzzlePos = startPos.method_1019(lookVec.method_1021(SLUG_STEP));
        spawnMuzzleFlash(serverWorld, muzzlePos, lookVec);

        world.method_8396(null, player.method_24515(), class_3417.field_38830,
                class_3419.field_15248, 1.0f, 1.2f);
        world.method_8396(null, player.method_24515(), class_3417.field_14959,
                class_3419.field_15248, 0.4f, 2.0f);

        // Recoil
        class_243 recoil = lookVec.method_1021(-0.3);
        player.method_18799(player.method_18798().method_1019(recoil));
        player.field_6037 = true;

        // Trace and pierce
        performPiercingRaycast(serverWorld, player, startPos, lookVec);

        player.method_7353(class_2561.method_43470("§c§l⚡ SLUG FIRED ⚡"), true);

        // Durability
        stack.method_7970(2, player, class_1309.method_56079(hand));
        Corrosylva.LOGGER.info("Player " + player.method_5477().getString() + " fired railcarbine slug");
    }

    /**
     * Moves a point from startPos along direction in SLUG_STEP increments. Each step first
     * ray-casts the segment to the next point against blocks and stops on any hit; if none, it
     * damages living entities near the current point, then advances. Damage starts at SLUG_DAMAGE
     * and is multiplied by 0.85 after each damaging hit.
     */
    private void performPiercingRaycast(class_3218 world, class_1657 player,
                                        class_243 startPos, class_243 direction) {
        class_243 currentPos = startPos;
        // Holds entity ids of targets already damaged. The query filter skips them, so an entity
        // spanning several consecutive steps still takes at most one hit per shot.
        Set<Integer> hitEntities = new HashSet<>();
        int pierceCount = 0;
        float currentDamage = SLUG_DAMAGE;
        boolean hasGrantedAdvancement = false;

        double distanceTraveled = 0.0;

        // At most 100 iterations; on the 100th, distanceTraveled reaches 50.0 and the range check
        // below ends the trace.
        for (int step = 0; step < SLUG_RANGE / SLUG_STEP; step++) {
            class_243 nextPos = currentPos.method_1019(direction.method_1021(SLUG_STEP));
            distanceTraveled += SLUG_STEP;

            // Trail particles
            if (step % 3 == 0) {
                spawnTrailParticles(world, currentPos);
            }

            // Check blocks
            class_3965 blockHit = world.method_17742(new class_3959(
                    currentPos, nextPos,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    player
            ));

            // Any result other than field_1333 counts as a block hit. The explosion goes at the
            // hit point, not at currentPos, and entities near this last point are not checked.
            if (blockHit.method_17783() != class_239.class_240.field_1333) {
                spawnFinalExplosion(world, blockHit.method_17784());
                world.method_8396(null, blockHit.method_17777(), class_3417.field_14803,
                        class_3419.field_15248, 0.6f, 1.5f);
                return;
            }

            // Check entities
            class_238 searchBox = new class_238(currentPos.method_1023(0.5, 0.5, 0.5),
                    currentPos.method_1031(0.5, 0.5, 0.5));
            List<class_1309> nearbyEntities = world.method_8390(class_1309.class, searchBox,
                    entity -> entity != player && !hitEntities.contains(entity.method_5628()));

            for (class_1309 target : nearbyEntities) {
                // Distance is measured to the target's mid-height (its position plus half of
                // method_17682), so the path must pass within 0.8 of the middle of a tall target.
                class_243 toEntity = target.method_19538().method_1031(0.0,
                        target.method_17682() / 2.0F, 0.0).method_1020(currentPos);
                double distance = toEntity.method_1033();

                if (distance < 0.8) {
                    // Only a true result counts. A target that refuses the damage is not recorded,
                    // so it can be tried again on later steps, and it neither raises pierceCount
                    // nor reduces the damage.
                    boolean damaged = target.method_5643(world.method_48963().method_48802(player), currentDamage);

                    if (damaged) {
                        hitEntities.add(target.method_5628());
                        pierceCount++;

                        spawnImpactParticles(world, target.method_19538());
                        world.method_8396(null, target.method_24515(),
                                class_3417.field_14803, class_3419.field_15248, 0.4f, 1.8f);

                        // Adds half the direction vector to the target's existing velocity.
                        class_243 knockback = direction.method_1021(0.5);
                        target.method_18799(target.method_18798().method_1019(knockback));
                        target.field_6037 = true;

                        // The tenth damaging hit ends the trace at once, with the explosion at
                        // that target; the remaining candidates at this step are not hit.
                        if (pierceCount >= MAX_PIERCING) {
                            spawnFinalExplosion(world, target.method_19538());
                            return;
                        }

                        // The n-th damaged target takes 12 * 0.85^(n-1): 12, 10.2, about 8.67,
                        // down to about 2.78 for the tenth.
                        currentDamage *= 0.85f;
                    }
                }
            }

            // GRANT ADVANCEMENT at 1+ PIERCE
            if (pierceCount >= 1 && player instanceof class_3222 serverPlayer) {
                if (!hasGrantedAdvancement) {
                    grantMultiPierceAdvancement(serverPlayer);
                    hasGrantedAdvancement = true;
                }
            }

            currentPos = nextPos;

            if (distanceTraveled >= SLUG_RANGE) {
                spawnFinalExplosion(world, currentPos);
                return;
            }
        }

        spawnFinalExplosion(world, currentPos);
    }

    /**
     * Draws a single flash, 15 particles jittered within ±0.15 on each axis, 10 smoke puffs
     * stepping back 0.2 each along the direction, and an 8-point ring of radius 0.3. The ring uses
     * only x and y offsets, so it lies in a fixed vertical plane whatever the aim.
     */
    private void spawnMuzzleFlash(class_3218 world, class_243 pos, class_243 direction) {
        world.method_14199(class_2398.field_17909, pos.field_1352, pos.field_1351,
                pos.field_1350, 1, 0, 0, 0, 0);

        for (int i = 0; i < 15; i++) {
            class_243 offset = new class_243(
                    (world.field_9229.method_43058() - 0.5) * 0.3,
                    (world.field_9229.method_43058() - 0.5) * 0.3,
                    (world.field_9229.method_43058() - 0.5) * 0.3
            );
            world.method_14199(class_2398.field_29644, pos.field_1352 + offset.field_1352,
                    pos.field_1351 + offset.field_1351, pos.field_1350 + offset.field_1350,
                    1, 0.1, 0.1, 0.1, 0.02);
        }

        for (int i = 0; i < 10; i++) {
            class_243 smokePos = pos.method_1019(direction.method_1021(-0.2 * i));
            world.method_14199(class_2398.field_17430, smokePos.field_1352, smokePos.field_1351,
                    smokePos.field_1350, 2, 0.05, 0.05, 0.05, 0.01);
        }

        for (int i = 0; i < 8; i++) {
            double angle = (i / 8.0) * Math.PI * 2.0;
            class_243 perpendicular = new class_243(Math.cos(angle) * 0.3,
                    Math.sin(angle) * 0.3, 0);
            world.method_14199(class_2398.field_11205,
                    pos.field_1352 + perpendicular.field_1352,
                    pos.field_1351 + perpendicular.field_1351,
                    pos.field_1350 + perpendicular.field_1350, 1, 0, 0, 0, 0.1);
        }
    }

    /**
     * Each trail point gets one core particle, two particles jittered within ±0.1, and two more
     * emitted with a small spread.
     */
    private void spawnTrailParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_38908, pos.field_1352, pos.field_1351,
                pos.field_1350, 1, 0, 0, 0, 0);

        for (int i = 0; i < 2; i++) {
            class_243 offset = new class_243(
                    (world.field_9229.method_43058() - 0.5) * 0.2,
                    (world.field_9229.method_43058() - 0.5) * 0.2,
                    (world.field_9229.method_43058() - 0.5) * 0.2
            );
            world.method_14199(class_2398.field_29644, pos.field_1352 + offset.field_1352,
                    pos.field_1351 + offset.field_1351, pos.field_1350 + offset.field_1350,
                    1, 0, 0, 0, 0);
        }

        world.method_14199(class_2398.field_11251, pos.field_1352, pos.field_1351,
                pos.field_1350, 1, 0.05, 0.05, 0.05, 0.01);
        world.method_14199(class_2398.field_11205, pos.field_1352, pos.field_1351,
                pos.field_1350, 1, 0.1, 0.1, 0.1, 0.0);
    }

    /**
     * Picks one particle set by gain tier, using the same descending thresholds as
     * displayChargeGain, drawn 1.0 above the target's position; full charge adds five more on top
     * of the tier set.
     */
    private void spawnChargeParticles(class_3218 world, class_243 pos, int totalCharge, int chargeGained) {
        // Show more particles based on charge type
        if (chargeGained >= CRIT_HIT_CHARGE) {
            // Lots of critical hit particles
            int particleCount = 10;
            world.method_14199(class_2398.field_11208, pos.field_1352, pos.field_1351 + 1.0,
                    pos.field_1350, particleCount, 0.3, 0.3, 0.3, 0.05);
            world.method_14199(class_2398.field_11205, pos.field_1352, pos.field_1351 + 1.0,
                    pos.field_1350, 5, 0.4, 0.4, 0.4, 0.08);
        } else if (chargeGained >= SPRINT_HIT_CHARGE) {
            // Moderate sprint particles
            int particleCount = 7;
            world.method_14199(class_2398.field_11240, pos.field_1352, pos.field_1351 + 1.0,
                    pos.field_1350, particleCount, 0.3, 0.3, 0.3, 0.05);
        } else if (chargeGained >= JUMP_HIT_CHARGE) {
            // Few jump particles
            int particleCount = 5;
            world.method_14199(class_2398.field_28479, pos.field_1352, pos.field_1351 + 1.0,
                    pos.field_1350, particleCount, 0.3, 0.3, 0.3, 0.05);
        } else {
            // Just a few standing particles
            int particleCount = 3;
            world.method_14199(class_2398.field_29644, pos.field_1352, pos.field_1351 + 1.0,
                    pos.field_1350, particleCount, 0.3, 0.3, 0.3, 0.05);
        }

        // Extra particles at full charge
        if (totalCharge >= MAX_CHARGE) {
            world.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351 + 1.0,
                    pos.field_1350, 5, 0.3, 0.3, 0.3, 0.05);
        }
    }

    private void spawnImpactParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_11236, pos.field_1352, pos.field_1351 + 1.0,
                pos.field_1350, 1, 0, 0, 0, 0);

        // Ten points on a horizontal ring of radius 0.5, one block above the position.
        for (int i = 0; i < 10; i++) {
            double angle = (i / 10.0) * Math.PI * 2.0;
            double x = pos.field_1352 + Math.cos(angle) * 0.5;
            double z = pos.field_1350 + Math.sin(angle) * 0.5;
            world.method_14199(class_2398.field_29644, x, pos.field_1351 + 1.0, z,
                    2, 0.1, 0.2, 0.1, 0.05);
        }

        world.method_14199(class_2398.field_11205, pos.field_1352, pos.field_1351 + 1.0,
                pos.field_1350, 8, 0.3, 0.3, 0.3, 0.1);
        world.method_14199(class_2398.field_11209, pos.field_1352, pos.field_1351 + 1.0,
                pos.field_1350, 3, 0.2, 0.2, 0.2, 0);
    }

    /**
     * Shared ending for every way the trace stops: a single burst, a 20-point horizontal ring of
     * radius 1.0 with three particles at each point, and ten spread particles.
     */
    private void spawnFinalExplosion(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_11221, pos.field_1352, pos.field_1351,
                pos.field_1350, 1, 0, 0, 0, 0);

        for (int i = 0; i < 20; i++) {
            double angle = (i / 20.0) * Math.PI * 2.0;
            double radius = 1.0;
            world.method_14199(class_2398.field_29644,
                    pos.field_1352 + Math.cos(angle) * radius,
                    pos.field_1351,
                    pos.field_1350 + Math.sin(angle) * radius,
                    3, 0.1, 0.1, 0.1, 0.1);
        }

        world.method_14199(class_2398.field_11237, pos.field_1352, pos.field_1351,
                pos.field_1350, 10, 0.5, 0.5, 0.5, 0.05);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
                            int slot, boolean selected) {
        // Runs only where method_8608() is false and only for a player with this stack selected;
        // the % 20 gate limits the refresh to one call in every 20 counts of field_6012.
        if (!world.method_8608() && selected && entity instanceof class_1657 player) {
            if (player.field_6012 % 20 == 0) {
                displayCurrentCharge(player, stack);
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    private void displayCurrentCharge(class_1657 player, class_1799 stack) {
        int charge = getCharge(stack);

        // Create visual charge bar
        float chargePercent = (float) charge / MAX_CHARGE;
        int bars = (int) (chargePercent * 20);

        StringBuilder statusBar = new StringBuilder();

        if (charge >= MAX_CHARGE) {
            // Alternating colors when ready
            int pulse = (player.field_6012 / 20) % 2;
            if (pulse == 0) {
                statusBar.append("§e§l⚡ READY TO FIRE ⚡ §6[");
            } else {
                statusBar.append("§6§l⚡ READY TO FIRE ⚡ §e[");
            }
        } else {
            statusBar.append("§7Kinetic Energy §8[");
        }

        for (int i = 0; i < 20; i++) {
            if (i < bars) {
                if (charge >= MAX_CHARGE) {
                    statusBar.append("§e█"); // Yellow when full
                } else if (chargePercent < 0.5) {
                    statusBar.append("§c█"); // Red - low charge
                } else if (chargePercent < 0.75) {
                    statusBar.append("§6█"); // Orange - medium charge
                } else {
                    statusBar.append("§e█"); // Yellow - high charge
                }
            } else {
                statusBar.append("§8░");
            }
        }

        statusBar.append("§7] §f").append(charge).append("§7/§f").append(MAX_CHARGE);
        player.method_7353(class_2561.method_43470(statusBar.toString()), true);
    }

    /**
     * Reads the custom-data component; a stack without it, or without CHARGE_KEY, has 0 charge.
     */
    private int getCharge(class_1799 stack) {
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData != null && customData.method_57450(CHARGE_KEY)) {
            return customData.method_57461().method_10550(CHARGE_KEY);
        }
        return 0;
    }

    private void setCharge(class_1799 stack, int charge) {
        // Starts from the existing compound when one is present, so writing one key keeps the
        // other key and any other data; updateNbt then stores the whole compound back as the
        // component.
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(CHARGE_KEY, charge);
        updateNbt(stack, nbt);
    }

    private long getLastFireTime(class_1799 stack) {
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData != null && customData.method_57450(LAST_FIRE_TIME_KEY)) {
            return customData.method_57461().method_10537(LAST_FIRE_TIME_KEY);
        }
        return 0;
    }

    private void setLastFireTime(class_1799 stack, long time) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10544(LAST_FIRE_TIME_KEY, time);
        updateNbt(stack, nbt);
    }

    private class_2487 getOrCreateNbt(class_1799 stack) {
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        return customData != null ? customData.method_57461() : new class_2487();
    }

    private void updateNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return getCharge(stack) >= MAX_CHARGE;
    }

    /**
     * Looks the advancement up by id on the server's loader. When it is found and not yet done, it
     * awards every criterion listed by method_731; when it is missing, it logs a warning. After
     * completion a call only logs the lookup.
     */
    private static void grantMultiPierceAdvancement(class_3222 player) {
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/railcarbine_multi_pierce");
        Corrosylva.LOGGER.info("Looking for Railcarbine Multi-Pierce advancement: " + advancementId);
        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);
        if (advancementEntry != null) {
            class_167 progress = player.method_14236().method_12882(advancementEntry);
            if (!progress.method_740()) {
                for (String criterion : progress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criterion);
                }
                Corrosylva.LOGGER.info("Granted Railcarbine Multi-Pierce advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Railcarbine Multi-Pierce advancement not found!");
        }
    }
}

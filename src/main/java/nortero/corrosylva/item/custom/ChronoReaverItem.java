/*
 * Makes a weapon whose hits are deferred. On a server-side hit, the damage the hit dealt is healed
 * back and queued as a stack on the target, then dealt all at once 60 ticks later. pendingDamage
 * maps each target UUID to the target entity and its list of stacks, and every stack has its own
 * countdown. method_7873 adds stacks. tickDelayedDamage must run once per server tick: it counts
 * stacks down, shows warning and pulse effects, and passes due stacks to executeDelayedDamage,
 * which sums them into one hit credited to the last attacker. Reaching three stacks grants an
 * advancement both when marking and when the stacks fire.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.Corrosylva;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_8779;

public class ChronoReaverItem extends class_1743 {
    private static final int DELAY_TICKS = 60; // 3 seconds
    /**
     * A stack warns on the tick its counter equals this value, which is 40 ticks after the hit.
     */
    private static final int WARNING_TICKS = 20; // 1 second warning
    /**
     * One tracker per target. It keeps a reference to the entity until tickDelayedDamage removes
     * the tracker, on death, removal, or when no stacks are left.
     */
    private static final Map<UUID, EntityDelayedDamage> pendingDamage = new HashMap<>();
    /**
     * While true, every debug() call writes to the mod logger at info level.
     */
    private static final boolean DEBUG = true;

    private static class EntityDelayedDamage {
        /**
         * Kept so the tick can act on the target directly, without looking it up by UUID.
         */
        final class_1309 entity;
        final List<DelayedDamage> damages;

        EntityDelayedDamage(class_1309 entity) {
            this.entity = entity;
            this.damages = new ArrayList<>();
        }
    }

    private static class DelayedDamage {
        /**
         * The attacker is stored as a UUID and name, not as an entity; executeDelayedDamage finds
         * the player again by UUID when the stack fires.
         */
        final UUID attackerId;
        final String attackerName;
        final float damage;
        /**
         * Starts at DELAY_TICKS and drops by one on each tickDelayedDamage call.
         */
        int ticksRemaining;

        DelayedDamage(UUID attackerId, String attackerName, float damage, int ticksRemaining) {
            this.attackerId = attackerId;
            this.attackerName = attackerName;
            this.damage = damage;
            this.ticksRemaining = ticksRemaining;
        }
    }

    public ChronoReaverItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = attacker.method_37908();
        if (world.method_8608()) {
            return super.method_7873(stack, target, attacker);
        }

        debug("=== CHRONO REAVER HIT ===");
        debug("Attacker: " + attacker.method_5477().getString());
        debug("Target: " + target.method_5477().getString());
        debug("Target UUID: " + target.method_5667());

        // Get vanilla damage BEFORE any changes
        float damageAmount = (float) attacker.method_45325(class_5134.field_23721);
        debug("Base damage amount: " + damageAmount);

        // This hook runs after the hit's damage was dealt, so that damage is added back.
        float healthBefore = target.method_6032() + damageAmount;
        debug("Target health before: " + healthBefore);

        // Check if target can be damaged
        if (healthBefore <= 0 || !target.method_5805()) {
            debug("Target already dead, skipping delayed damage");
            return super.method_7873(stack, target, attacker);
        }

        // Let vanilla damage apply normally
        boolean result = super.method_7873(stack, target, attacker);

        float healthAfter = target.method_6032();
        // Continuing the example: if the parent leaves health at 13, actualDamage = 20 - 13 = 7.
        float actualDamage = healthBefore - healthAfter;
        debug("Target health after vanilla: " + healthAfter);
        debug("Actual damage dealt by vanilla: " + actualDamage);

        // If damage was dealt, restore health
        if (actualDamage > 0) {
            // Restore to pre-hit health
            target.method_6033(Math.min(healthBefore, target.method_6063()));
            debug("Healed target back to: " + target.method_6032());

            // Use actual damage amount
            damageAmount = actualDamage;
        }

        // Add to pending damage list
        UUID targetId = target.method_5667();
        UUID attackerId = attacker.method_5667();
        String attackerName = attacker.method_5477().getString();

        EntityDelayedDamage entityDamage = pendingDamage.get(targetId);
        if (entityDamage == null) {
            entityDamage = new EntityDelayedDamage(target);
            pendingDamage.put(targetId, entityDamage);
            debug("Created new delayed damage tracker for target");
        }

        // Add this hit to the queue
        entityDamage.damages.add(new DelayedDamage(attackerId, attackerName, damageAmount, DELAY_TICKS));
        debug("Stored delayed damage with " + DELAY_TICKS + " ticks remaining");
        debug("Total stacks on target: " + entityDamage.damages.size());
        debug("Total pending damage: " + getTotalDelayedDamage(targetId));

        // Find the longest timer from all stacks for the Glowing effect
        int longestDelay = 0;
        for (DelayedDamage dd : entityDamage.damages) {
            // The newest stack is always at DELAY_TICKS, so this comes to 60, and the effect below
            // lasts 65 ticks; each hit reapplies it.
            longestDelay = Math.max(longestDelay, dd.ticksRemaining);
        }

        // Add glowing effect (ambient false, particles true)
        target.method_6092(new class_1293(
                class_1294.field_5912,
                longestDelay + 5, // Slightly longer than the longest timer
                0,
                false,
                true
        ));

        // Also add slight slowness to indicate marked target
        target.method_6092(new class_1293(
                class_1294.field_5909,
                40,
                0
        ));

        // Visual effects
        if (world instanceof class_3218 serverWorld) {
            spawnTimeMarkParticles(serverWorld, target);
        }

        // Sound effect
        world.method_8396(null, target.method_24515(), class_3417.field_14793.comp_349(), class_3419.field_15248, 0.8F, 0.7F);
        world.method_8396(null, target.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.3F, 1.5F);

        // Action bar message for player
        if (attacker instanceof class_1657 player) {
            int totalStacks = entityDamage.damages.size();
            float totalDamage = getTotalDelayedDamage(targetId);
            // Always 3, since it comes from DELAY_TICKS rather than from any stack's remaining
            // ticks.
            int secondsRemaining = (int) Math.ceil(DELAY_TICKS / 20.0);

            player.method_7353(
                    class_2561.method_43470("§5⏳ Temporal Mark §7[" + totalStacks + "]§8 → §c" +
                            String.format("%.1f", totalDamage) + " §8pending §7(" + secondsRemaining + "s)"),
                    true
            );
        }

        // Grant advancement if 3+ stacks
        if (entityDamage.damages.size() >= 3 && attacker instanceof class_3222 serverPlayer) {
            debug("Achievement threshold reached! 3+ stacks detected. Granting advancement to " + attackerName);
            grantTemporalOverloadAdvancement(serverPlayer);
        }

        return result;
    }

    /**
     * Processes delayed damage and warnings; meant to run every server tick
     */
    public static void tickDelayedDamage(class_3218 world) {
        // Returns at once when nothing is queued, which is the usual case.
        if (pendingDamage.isEmpty()) return;

        // Removals wait until the loop ends, because removing from a HashMap while iterating its
        // entrySet with for-each throws ConcurrentModificationException.
        List<UUID> toRemove = new ArrayList<>();

        for (var entry : pendingDamage.entrySet()) {
            UUID targetId = entry.getKey();
            EntityDelayedDamage entityDamage = entry.getValue();
            class_1309 target = entityDamage.entity;

            // Skip if target is dead or removed
            if (target.method_31481() || !target.method_5805()) {
                debug("Target " + targetId + " is dead or removed, clearing tracking");
                toRemove.add(targetId);
                continue;
            }

            // Update each damage stack
            Iterator<DelayedDamage> iterator = entityDamage.damages.iterator();
            while (iterator.hasNext()) {
                DelayedDamage dd = iterator.next();
                // The counter drops before any check, so a stack created at 60 reaches 0 on its
                // 60th call.
                dd.ticksRemaining--;

                // Warning phase
                if (dd.ticksRemaining == WARNING_TICKS) {
                    debug("Warning phase for target: " + target.method_5477().getString() + " (" + dd.ticksRemaining + " ticks remaining)");
                    spawnWarningParticles(world, target);
                    world.method_8396(null, target.method_24515(), class_3417.field_14622.comp_349(), class_3419.field_15248, 1.0F, 2.0F);
                }

                // Particle pulse every half second
                if (dd.ticksRemaining % 10 == 0) {
                    spawnTickParticles(world, target);
                }
            }

            // Check which damage stacks are ready to execute
            List<DelayedDamage> toExecute = new ArrayList<>();
            // Every stack that reaches zero on the same tick is collected here, so they are dealt
            // as one combined hit.
            for (DelayedDamage dd : entityDamage.damages) {
                if (dd.ticksRemaining <= 0) {
                    debug("Delayed damage ready to execute: " + dd.damage + " from " + dd.attackerName + " (" + dd.ticksRemaining + " ticks remaining)");
                    toExecute.add(dd);
                }
            }

            // Execute ready damage
            if (!toExecute.isEmpty()) {
                debug("Executing " + toExecute.size() + " delayed damage instances on " + target.method_5477().getString());
                executeDelayedDamage(world, target, toExecute);

                // Remove executed damage from list
                entityDamage.damages.removeAll(toExecute);
            }

            // If no more damage pending, mark for cleanup
            if (entityDamage.damages.isEmpty()) {
                debug("No more delayed damage for target " + targetId + ", removing tracker");
                toRemove.add(targetId);
            }
        }

        // Clean up
        for (UUID id : toRemove) {
            pendingDamage.remove(id);
        }
    }

    /**
     * Sums the given stacks into one hit, credits it to a player found again by the last stack's
     * UUID, then plays effects, knocks the target back and notifies the player when one is found.
     */
    private static void executeDelayedDamage(class_3218 world, class_1309 target, List<DelayedDamage> damages) {
        // Combine all damage
        float totalDamage = 0;
        UUID lastAttackerId = null;
        String lastAttackerName = "Unknown";

        // The last stack in list order sets the attribution. For stacks of 7, 7 and 5 from A, A
        // and B, 19 damage is credited to B.
        for (DelayedDamage dd : damages) {
            totalDamage += dd.damage;
            lastAttackerId = dd.attackerId;
            lastAttackerName = dd.attackerName;
        }

        debug("=== EXECUTING DELAYED DAMAGE ===");
        debug("Target: " + target.method_5477().getString());
        debug("Total damage: " + totalDamage);
        debug("Number of stacks: " + damages.size());
        debug("Primary attacker: " + lastAttackerName);

        // Store health before damage
        float healthBefore = target.method_6032();

        // Find the attacker entity (for proper damage attribution)
        class_1657 attacker = null;
        if (lastAttackerId != null) {
            // Only players in the given world are searched. Non-player attackers, and players no
            // longer there, leave attacker null, which falls back to the method_48831 source
            // below.
            for (class_1657 player : world.method_18456()) {
                if (player.method_5667().equals(lastAttackerId)) {
                    attacker = player;
                    break;
                }
            }
        }

        // Apply the actual damage
        if (attacker != null) {
            target.method_5643(world.method_48963().method_48802(attacker), totalDamage);
        } else {
            target.method_5643(world.method_48963().method_48831(), totalDamage);
        }

        float healthAfter = target.method_6032();
        debug("Target health before: " + healthBefore);
        debug("Target health after: " + healthAfter);
        debug("Actual damage dealt: " + (healthBefore - healthAfter));

        // Visual and audio feedback
        spawnExecutionParticles(world, target);
        world.method_8396(null, target.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15248, 1.0F, 0.8F);
        world.method_8396(null, target.method_24515(), class_3417.field_15081, class_3419.field_15248, 1.0F, 0.5F);

        // Knockback effect
        if (attacker != null) {
            // A unit vector from attacker to target, scaled to 0.6 and added to the current
            // velocity. An attacker directly west of the target pushes it 0.6 east.
            class_243 direction = target.method_19538().method_1020(attacker.method_19538()).method_1029();
            target.method_18799(target.method_18798().method_1019(direction.method_1021(0.6)));
            target.field_6037 = true;
        }

        // Grant advancement if 3+ stacks
        if (damages.size() >= 3 && attacker instanceof class_3222 serverPlayer) {
            debug("Achievement threshold reached! Granting advancement to " + lastAttackerName);
            grantTemporalOverloadAdvancement(serverPlayer);
        }

        // Notify attacker
        if (attacker != null) {
            attacker.method_7353(
                    class_2561.method_43470("§5§l⌛ TIME'S UP! §c" + String.format("%.1f", totalDamage) + " §7damage §8[" + damages.size() + " stacks]"),
                    true
            );
        }
    }

    /**
     * Total queued damage for a target, or 0 when it has no tracker.
     */
    private static float getTotalDelayedDamage(UUID targetId) {
        EntityDelayedDamage entityDamage = pendingDamage.get(targetId);
        if (entityDamage == null) return 0;

        float total = 0;
        for (DelayedDamage dd : entityDamage.damages) {
            total += dd.damage;
        }
        return total;
    }

    private static void spawnTimeMarkParticles(class_3218 world, class_1309 target) {
        // Ring of particles
        for (int i = 0; i < 8; i++) {
            // Eight points 45 degrees apart, on a radius of 0.5, at 1.0 above the target's feet.
            double angle = (i / 8.0) * Math.PI * 2;
            double x = target.method_23317() + Math.cos(angle) * 0.5;
            double z = target.method_23321() + Math.sin(angle) * 0.5;
            world.method_14199(class_2398.field_11214, x, target.method_23318() + 1.0, z, 1, 0, 0.3, 0, 0.1);
        }
        // Center particle burst
        world.method_14199(class_2398.field_11215, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 5, 0.3, 0.3, 0.3, 0.5);
    }

    private static void spawnTickParticles(class_3218 world, class_1309 target) {
        world.method_14199(class_2398.field_11214, target.method_23317(), target.method_23318() + 1.5, target.method_23321(), 2, 0.2, 0.2, 0.2, 0.05);
    }

    private static void spawnWarningParticles(class_3218 world, class_1309 target) {
        world.method_14199(class_2398.field_11240, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 10, 0.3, 0.5, 0.3, 0.1);
        world.method_14199(class_2398.field_11207, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 5, 0.2, 0.3, 0.2, 0.1);
    }

    private static void spawnExecutionParticles(class_3218 world, class_1309 target) {
        // Burst particles
        world.method_14199(class_2398.field_11214, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 50, 0.5, 0.5, 0.5, 0.5);
        world.method_14199(class_2398.field_11216, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 30, 0.3, 0.3, 0.3, 0.2);
        world.method_14199(class_2398.field_11236, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 5, 0.2, 0.2, 0.2, 0);

        // Ground ring effect
        for (int i = 0; i < 16; i++) {
            // Sixteen points 22.5 degrees apart, on a radius of 1.5, just above the target's feet.
            double angle = (i / 16.0) * Math.PI * 2;
            double x = target.method_23317() + Math.cos(angle) * 1.5;
            double z = target.method_23321() + Math.sin(angle) * 1.5;
            world.method_14199(class_2398.field_11205, x, target.method_23318() + 0.1, z, 1, 0, 0, 0, 0.3);
        }
    }

    private static void grantTemporalOverloadAdvancement(class_3222 player) {
        // When the lookup finds nothing, this method logs every loaded advancement id that
        // contains "chrono".
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/chrono_reaver_overload");
        Corrosylva.LOGGER.info("Looking for Chrono Reaver advancement: " + advancementId);
        Corrosylva.LOGGER.info("Full advancement ID string: " + advancementId.toString());

        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);

        if (advancementEntry != null) {
            Corrosylva.LOGGER.info("Found advancement entry!");
            class_167 progress = player.method_14236().method_12882(advancementEntry);
            Corrosylva.LOGGER.info("Progress done: " + progress.method_740());
            Corrosylva.LOGGER.info("Unobtained criteria: " + progress.method_731());

            // A completed advancement is only logged, so repeat calls from both grant sites do
            // nothing more.
            if (!progress.method_740()) {
                // Grant all criteria
                for (String criterion : progress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criterion);
                    Corrosylva.LOGGER.info("Granted criterion: " + criterion);
                }
                Corrosylva.LOGGER.info("Granted Chrono Reaver advancement to player: " + player.method_5477().getString());
            } else {
                Corrosylva.LOGGER.info("Player already has this advancement");
            }
        } else {
            Corrosylva.LOGGER.warn("Chrono Reaver advancement not found!");
            Corrosylva.LOGGER.warn("Available advancements:");
            player.method_5682().method_3851().method_12893().forEach(entry -> {
                if (entry.comp_1919().toString().contains("chrono")) {
                    Corrosylva.LOGGER.warn("  - " + entry.comp_1919().toString());
                }
            });
        }
    }

    /**
     * Builds the message string even when DEBUG is false; only the logging itself is skipped.
     */
    private static void debug(String message) {
        if (DEBUG) {
            Corrosylva.LOGGER.info("[CHRONO REAVER DEBUG] " + message);
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}

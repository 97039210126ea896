/*
 * Implements a sword whose state lives in the stack's custom NBT component and is advanced on the
 * server through method_7888. On each call for a player's stack, the not-held penalty runs first
 * for synced stacks. Then, only while the stack is in either hand, a health check runs at most
 * once per SYNC_CHECK_INTERVAL ticks through updateSyncStatus, which calls achieveSync or
 * loseSync. All stored timestamps are the player's age (field_6012), so they only make sense for
 * the entity that wrote them. method_7873 adds bonus damage on hits while synced, and the static
 * logout hook lets outside code break sync.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.Corrosylva;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8779;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * A sword that synchronizes with its holder's health.
 * Holding it while health stays stable builds up sync; once synced it grants
 * status effects and bonus damage, and losing sync triggers a desync pulse.
 */
public class BioSynchronizerItem extends class_1829 {

    /**
     * Stable ticks needed before sync. Each passing check adds SYNC_CHECK_INTERVAL, so this is 200
     * / 10 = 20 consecutive stable checks, counted after the first check that only seeds the
     * health reading.
     */
    private static final int SYNC_TIME_REQUIRED = 200; // 10 seconds
    /**
     * Largest absolute health difference between two consecutive checks that still counts as
     * stable. A change of 0.05 keeps counting; a change of 0.5 resets the count or breaks sync.
     */
    private static final float HEALTH_CHANGE_THRESHOLD = 0.1f;
    /**
     * Minimum gap in player-age ticks between health checks, and also the amount added to the
     * stable count on each passing check.
     */
    private static final int SYNC_CHECK_INTERVAL = 10;

    private static final float SYNC_DAMAGE_BONUS = 4.0f;

    /**
     * The three refreshed effects last SYNC_EFFECT_DURATION ticks and are reapplied once the age
     * has advanced SYNC_EFFECT_REFRESH_INTERVAL ticks. With both set to 20, each reapplication
     * comes as the previous one reaches its end.
     */
    private static final int SYNC_EFFECT_DURATION = 20;
    private static final int SYNC_EFFECT_REFRESH_INTERVAL = 20;

    private static final int SYNC_REGEN_AMPLIFIER = 0;
    private static final int SYNC_STRENGTH_AMPLIFIER = 0;
    private static final int SYNC_RESISTANCE_AMPLIFIER = 0;
    private static final int SYNC_ABSORPTION_AMPLIFIER = 3;
    private static final int SYNC_ABSORPTION_DURATION = 7200;

    /**
     * The pulse damages other entities whose squared distance is at most 9 × 9 = 81. The holder
     * separately takes DESYNC_SELF_DAMAGE in loseSync.
     */
    private static final float DESYNC_PULSE_DAMAGE = 6.0f;
    private static final float DESYNC_PULSE_RADIUS = 9.0f;
    private static final float DESYNC_SELF_DAMAGE = 3.0f;

    private static final int NOT_HELD_WARNING_TIME = 100; // 5 seconds
    /**
     * This threshold is compared with a counter of method_7888 calls, not with age ticks. Once a
     * synced stack has gone 160 calls outside the hands, NOT_HELD_DAMAGE_AMOUNT is dealt at most
     * once per NOT_HELD_DAMAGE_INTERVAL ticks of player age.
     */
    private static final int NOT_HELD_DAMAGE_TIME = 160; // 8 seconds
    private static final float NOT_HELD_DAMAGE_AMOUNT = 2.0f;
    private static final int NOT_HELD_DAMAGE_INTERVAL = 20; // 1 second

    /**
     * Keys inside the stack's custom NBT compound. Renaming one orphans values already stored on
     * existing stacks, which then read back as the getter's default.
     */
    private static final String LAST_HEALTH_KEY = "BioSyncLastHealth";
    private static final String STABLE_TICKS_KEY = "BioSyncStableTicks";
    private static final String IS_SYNCED_KEY = "BioSyncIsSynced";
    private static final String LAST_CHECK_KEY = "BioSyncLastCheck";
    private static final String SYNC_TIME_KEY = "BioSyncTime";
    private static final String WAS_IN_INVENTORY_KEY = "BioSyncWasInInventory";
    private static final String NOT_HELD_TICKS_KEY = "BioSyncNotHeldTicks";
    private static final String LAST_DAMAGE_TICK_KEY = "BioSyncLastDamageTick";
    private static final String LAST_EFFECT_REFRESH_KEY = "BioSyncLastEffectRefresh";

    public BioSynchronizerItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only a server-side player holder advances state. Client worlds (method_8608 true) and
        // non-player entities return before any NBT is written.
        if (world.method_8608() || !(entity instanceof class_1657 player)) {
            return;
        }

        // Mark that the item is in an inventory
        setWasInInventory(stack, true);

        // Identity comparison with the two hand stacks, so an equal but distinct stack does not
        // count as held; either hand qualifies.
        boolean isHeld = player.method_6047() == stack || player.method_6079() == stack;
        boolean synced = isSynced(stack);

        // --- NOT HELD MECHANIC ---
        if (synced) {
            if (isHeld) {
                // Reset time if we are holding it while synced
                setNotHeldTicks(stack, 0);

                // Refresh the sync effects periodically
                int lastEffectRefresh = getLastEffectRefresh(stack);
                // Player age is the clock for every stored tick in this method.
                int currentTick = player.field_6012;

                // After a reset of the player's age this difference goes negative, which also
                // counts as due.
                if (currentTick - lastEffectRefresh >= SYNC_EFFECT_REFRESH_INTERVAL || currentTick < lastEffectRefresh) {
                    // achieveSync stamps lastEffectRefresh at the moment of sync, so the first
                    // refresh here comes a full interval later.
                    applySyncEffects(player);
                    setLastEffectRefresh(stack, currentTick);
                }
            } else {
                // Increase the "not held" timer if synced but not holding
                int notHeldTicks = getNotHeldTicks(stack);
                // Advances once per method_7888 call for this stack. It returns to 0 whenever the
                // stack is held while synced, and on every call while the stack is unsynced.
                notHeldTicks++;
                setNotHeldTicks(stack, notHeldTicks);

                // If we've been away for too long (8 seconds), deal damage
                if (notHeldTicks >= NOT_HELD_DAMAGE_TIME) {
                    int lastDamageTick = getLastDamageTick(stack);
                    int currentTick = player.field_6012;

                    // lastDamageTick defaults to 0, so with an age well past 20 the first damage
                    // fires on the very call that reaches 160. After that it repeats every 20 age
                    // ticks, e.g. stamps at 5000, 5020, 5040.
                    if (currentTick - lastDamageTick >= NOT_HELD_DAMAGE_INTERVAL || currentTick < lastDamageTick) {
                        player.method_5643(world.method_48963().method_48831(), NOT_HELD_DAMAGE_AMOUNT);
                        setLastDamageTick(stack, currentTick);

                        // Visual warning
                        if (world instanceof class_3218 serverWorld) {
                            spawnNotHeldDamageParticles(serverWorld, player);
                        }
                        world.method_8396(null, player.method_24515(),
                                class_3417.field_15115, class_3419.field_15248,
                                0.5f, 0.8f);
                    }
                }
            }
        } else {
            // Reset not held timer when not synced
            setNotHeldTicks(stack, 0);
        }

        // Sync logic only runs if held
        if (!isHeld) {
            // From here on the code runs only for held stacks. An unheld stack keeps its stable
            // count, last health and sync flag until it is held again, so the next check compares
            // current health with the reading taken before it was put away.
            return;
        }

        // Periodic sync check
        int lastCheck = getLastCheck(stack);
        int currentTick = player.field_6012;

        // Between checks, only the action-bar status is refreshed; sync state and particles wait
        // for the next check. A stored tick above the age (a new player entity) is due at once.
        if (currentTick - lastCheck < SYNC_CHECK_INTERVAL && currentTick >= lastCheck) {
            if (selected) {
                displaySyncStatus(player, stack);
            }
            return;
        }

        // Stores this check's age. With checks at ages 1000 and 1010, the next one is due at 1020.
        setLastCheck(stack, currentTick);

        // Update sync status
        updateSyncStatus(stack, player, world);

        if (selected) {
            displaySyncStatus(player, stack);

            if (world instanceof class_3218 serverWorld) {
                spawnIdleParticles(serverWorld, player, stack);
            }
        }

        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * After the superclass handling, marks the stack as being in an inventory.
     */
    @Override
    public void method_54465(class_1799 stack, class_1937 world, class_1657 player) {
        super.method_54465(stack, world, player);
        setWasInInventory(stack, true);
    }

    /**
     * Clears the in-inventory flag on the item entity's stack. An empty stack is left alone, so no
     * NBT is written to it.
     */
    @Override
    public void method_33261(class_1542 entity) {
        super.method_33261(entity);
        class_1799 stack = entity.method_6983();
        if (!stack.method_7960()) {
            setWasInInventory(stack, false);
        }
    }

    /**
     * Clears the in-inventory flag when the item leaves an inventory.
     */
    public static void onRemovedFromInventory(class_1799 stack, class_1657 player, class_1937 world) {
        // Client calls are ignored, so the flag is only written on the server.
        if (world.method_8608()) return;
        setWasInInventory(stack, false);
    }

    /**
     * Called when a player logs out; breaks the sync of every synced Bio-Synchronizer they carry.
     */
    public static void onPlayerLogout(class_1657 player, class_1937 world) {
        // Each synced stack in any slot counted by method_5439 is broken separately. Two synced
        // swords therefore give two pulses, two self-damage hits and two chat blocks.
        if (world.method_8608()) return;

        // Loop through inventory and reset any synced Bio-Synchronizers
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof BioSynchronizerItem && isSynced(stack)) {
                loseSync(stack, player, world, "Player Logout");
            }
        }
    }

    /**
     * Grants three status effects for SYNC_EFFECT_DURATION ticks each. Called both when sync is
     * reached and from the periodic refresh in method_7888.
     */
    private void applySyncEffects(class_1657 player) {
        player.method_6092(new class_1293(class_1294.field_5924, SYNC_EFFECT_DURATION, SYNC_REGEN_AMPLIFIER, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5910, SYNC_EFFECT_DURATION, SYNC_STRENGTH_AMPLIFIER, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5907, SYNC_EFFECT_DURATION, SYNC_RESISTANCE_AMPLIFIER, false, true, true));
    }

    /**
     * Compares current health with the health recorded at the previous check and moves the stack
     * between counting, synced and lost. lastHealth is overwritten at the end of every non-seeding
     * pass, so drift is judged check to check, not against the health at the moment of sync.
     */
    private void updateSyncStatus(class_1799 stack, class_1657 player, class_1937 world) {
        float currentHealth = player.method_6032();
        float lastHealth = getLastHealth(stack);
        int stableTicks = getStableTicks(stack);
        boolean wasSynced = isSynced(stack);

        // The getter returns -1 when nothing is stored, a value health never takes. The first
        // check only records health, so counting starts on the second check.
        if (lastHealth < 0) {
            setLastHealth(stack, currentHealth);
            setStableTicks(stack, 0);
            return;
        }

        float healthChange = Math.abs(currentHealth - lastHealth);

        // Example: 19.95 read after 20.0 is a change of 0.05, so stableTicks goes from 190 to 200
        // and, if the stack is not yet synced, achieveSync runs on this check.
        if (healthChange <= HEALTH_CHANGE_THRESHOLD) {
            stableTicks += SYNC_CHECK_INTERVAL;
            setStableTicks(stack, stableTicks);
            // syncTime mirrors stableTicks; the action-bar progress bar reads syncTime.
            setSyncTime(stack, stableTicks);

            // An already-synced stack keeps accumulating stable ticks but never re-enters
            // achieveSync.
            if (!wasSynced && stableTicks >= SYNC_TIME_REQUIRED) {
                achieveSync(stack, player, world);
            }
        } else {
            // A synced stack loses sync, and loseSync zeroes the counters itself. An unsynced
            // stack just restarts counting from zero.
            if (wasSynced) {
                loseSync(stack, player, world, "Health Fluctuation");
            } else {
                setStableTicks(stack, 0);
                setSyncTime(stack, 0);
            }
        }

        // Recorded in both the stable and the unstable branch, so the next comparison starts from
        // this reading.
        setLastHealth(stack, currentHealth);
    }

    /**
     * Sets the flag and the refresh stamp before applying effects, so the refresh timer in
     * method_7888 starts from this tick. It then adds the long absorption effect, the advancement,
     * particles, two sounds and a framed chat message.
     */
    private void achieveSync(class_1799 stack, class_1657 player, class_1937 world) {
        setSynced(stack, true);
        setLastEffectRefresh(stack, player.field_6012);
        applySyncEffects(player);

        player.method_6092(new class_1293(class_1294.field_5898, SYNC_ABSORPTION_DURATION, SYNC_ABSORPTION_AMPLIFIER, false, true, true));

        if (player instanceof class_3222 serverPlayer) {
            grantSyncAdvancement(serverPlayer);
        }

        if (world instanceof class_3218 serverWorld) {
            spawnSyncAchievedParticles(serverWorld, player);
        }

        world.method_8396(null, player.method_24515(), class_3417.field_14703,
                class_3419.field_15248, 0.7f, 1.4f);
        world.method_8396(null, player.method_24515(), class_3417.field_23116,
                class_3419.field_15248, 0.5f, 2.0f);

        player.method_7353(class_2561.method_43470("\u00a7a\u00a7l\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2510"), false);
        player.method_7353(class_2561.method_43470("§a§l    ✦ BIO-SYNC ACHIEVED ✦"), false);
        player.method_7353(class_2561.method_43470("§7    Bonus Damage • Regeneration • Strength • Resistance"), false);
        player.method_7353(class_2561.method_43470("§d§l    ✧ Absorption IV (6m) ✧"), false);
        player.method_7353(class_2561.method_43470("§c§l    ⚠ MUST HOLD IN HAND ⚠"), false);
        player.method_7353(class_2561.method_43470("§7    De-syncs if not held after 8s"), false);
        player.method_7353(class_2561.method_43470("§7    Lost on health change or logout"), false);
        player.method_7353(class_2561.method_43470("\u00a7a\u00a7l\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2518"), false);

        Corrosylva.LOGGER.info("Player " + player.method_5477().getString() + " achieved bio-sync!");
    }

    /**
     * Static so that onPlayerLogout can call it without an item instance. It zeroes every sync
     * counter but leaves lastHealth and the check stamp as they are. The pulse runs only in a
     * server world; the self-damage, the two effects (120 and 60 ticks at amplifier 3), the sounds
     * and the chat lines happen in every case.
     */
    private static void loseSync(class_1799 stack, class_1657 player, class_1937 world, String reason) {
        setSynced(stack, false);
        setStableTicks(stack, 0);
        setSyncTime(stack, 0);
        setNotHeldTicks(stack, 0);

        if (world instanceof class_3218 serverWorld) {
            executeDesyncPulse(serverWorld, player);
        }

        player.method_5643(world.method_48963().method_48831(), DESYNC_SELF_DAMAGE);
        player.method_6092(new class_1293(class_1294.field_5911, 120, 3, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5901, 60, 3, false, true, true));

        world.method_8396(null, player.method_24515(), class_3417.field_19344,
                class_3419.field_15248, 0.8f, 0.6f);
        world.method_8396(null, player.method_24515(), class_3417.field_14803,
                class_3419.field_15248, 0.4f, 0.8f);

        player.method_7353(class_2561.method_43470("\u00a7c\u00a7l\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2510"), false);
        player.method_7353(class_2561.method_43470("§c§l    ⚠ BIO-SYNC LOST ⚠"), false);
        player.method_7353(class_2561.method_43470("§7    Reason: " + reason), false);
        player.method_7353(class_2561.method_43470("§7    Desync Pulse • Self Damage • Weakness"), false);
        player.method_7353(class_2561.method_43470("\u00a7c\u00a7l\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2518"), false);

        Corrosylva.LOGGER.info("Player " + player.method_5477().getString() + " lost bio-sync! Reason: " + reason);
    }

    /**
     * Gathers living entities in an 18 by 5 by 18 box, running from 2 below to 3 above the
     * player's y. It then keeps those other than the player whose squared distance is at most 81,
     * which is a radius-9 sphere clipped to that vertical range.
     */
    private static void executeDesyncPulse(class_3218 world, class_1657 player) {
        class_238 pulseArea = new class_238(
                player.method_23317() - DESYNC_PULSE_RADIUS,
                player.method_23318() - 2,
                player.method_23321() - DESYNC_PULSE_RADIUS,
                player.method_23317() + DESYNC_PULSE_RADIUS,
                player.method_23318() + 3,
                player.method_23321() + DESYNC_PULSE_RADIUS
        );

        List<class_1309> entities = world.method_8390(class_1309.class, pulseArea,
                entity -> entity != player && entity.method_5858(player) <= DESYNC_PULSE_RADIUS * DESYNC_PULSE_RADIUS);

        int hitCount = 0;
        for (class_1309 entity : entities) {
            entity.method_5643(world.method_48963().method_48831(), DESYNC_PULSE_DAMAGE);
            entity.method_6092(new class_1293(class_1294.field_5920, 80, 1));

            // Knock the entity away from the player
            class_243 direction = entity.method_19538().method_1020(player.method_19538()).method_1029();
            // Adds 0.8 times the unit vector from the player to the entity onto the entity's
            // current velocity. For example, an entity 3 blocks due east gains 0.8 on x.
            entity.method_18799(entity.method_18798().method_1019(direction.method_1021(0.8)));
            entity.field_6037 = true;
            hitCount++;
        }

        // The count is complete only after every entity has been handled. Five or more hits in one
        // pulse grant the multi-hit advancement.
        if (hitCount >= 5 && player instanceof class_3222 serverPlayer) {
            grantDesyncAdvancement(serverPlayer);
        }

        spawnDesyncPulseParticles(world, player.method_19538());
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // On the client, the superclass result is returned with no bonus, sound or particles.
        if (attacker.method_37908().method_8608()) {
            return super.method_7873(stack, target, attacker);
        }

        boolean synced = isSynced(stack);

        if (synced) {
            // The extra hit is a separate damage call on top of the normal attack, so the hurt
            // cooldown that attack started is cleared first; a player attacker gets a player-attack
            // source, any other attacker a mob-attack source.
            target.field_6008 = 0;
            target.method_5643(attacker instanceof class_1657 p ? attacker.method_37908().method_48963().method_48802(p)
                    : attacker.method_37908().method_48963().method_48812(attacker), SYNC_DAMAGE_BONUS);

            if (attacker instanceof class_1657 player) {
                // A player attacker also heals 0.5 health on each synced hit.
                player.method_6025(0.5f);
            }

            if (attacker.method_37908() instanceof class_3218 serverWorld) {
                spawnSyncHitParticles(serverWorld, target.method_19538());
            }

            attacker.method_37908().method_8396(null, target.method_24515(), class_3417.field_26982,
                    class_3419.field_15248, 0.6f, 1.6f);
        } else {
            if (attacker.method_37908() instanceof class_3218 serverWorld) {
                spawnUnsyncedHitParticles(serverWorld, target.method_19538());
            }
        }

        // The superclass hit handling still runs in both branches, after the bonus.
        return super.method_7873(stack, target, attacker);
    }

    /**
     * Called only on check passes with selected true, so about once every SYNC_CHECK_INTERVAL
     * ticks. For a synced stack it places two points on a 0.5-block circle at chest height. Their
     * angle is age × 0.05 radians, and the second point is offset by 180 × 0.05 = 9 radians.
     */
    private void spawnIdleParticles(class_3218 world, class_1657 player, class_1799 stack) {
        boolean synced = isSynced(stack);
        class_243 pos = player.method_19538().method_1031(0, 1.0, 0);

        if (synced) {
            for (int i = 0; i < 2; i++) {
                double angle = (player.field_6012 + i * 180) * 0.05;
                double x = pos.field_1352 + Math.cos(angle) * 0.5;
                double z = pos.field_1350 + Math.sin(angle) * 0.5;

                world.method_14199(class_2398.field_28479, x, pos.field_1351, z, 1, 0.05, 0.1, 0.05, 0.0);
            }
        } else {
            int stableTicks = getStableTicks(stack);
            // An unsynced stack that has begun counting emits one particle, but only on checks
            // whose age is a multiple of 10.
            if (stableTicks > 0 && player.field_6012 % 10 == 0) {
                world.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.2, 0.2, 0.2, 0.02);
            }
        }
    }

    /**
     * Places 30 points at 12-degree steps on a 1.5-block ring, each with two particle bursts, plus
     * one central burst of 15.
     */
    private void spawnSyncAchievedParticles(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538().method_1031(0, 1.0, 0);

        for (int i = 0; i < 30; i++) {
            double angle = (i / 30.0) * Math.PI * 2;
            double x = pos.field_1352 + Math.cos(angle) * 1.5;
            double z = pos.field_1350 + Math.sin(angle) * 1.5;

            world.method_14199(class_2398.field_28479, x, pos.field_1351, z, 3, 0.1, 0.3, 0.1, 0.05);
            world.method_14199(class_2398.field_11220, x, pos.field_1351, z, 2, 0.1, 0.2, 0.1, 0.02);
        }

        world.method_14199(class_2398.field_11211, pos.field_1352, pos.field_1351, pos.field_1350, 15, 0.5, 0.5, 0.5, 0.1);
    }

    /**
     * Fills the pulse disc with 40 spokes at 9-degree steps, each sampled at radii 0 through 9 in
     * 1-block steps. That gives 400 positions with two particles each, plus a second particle type
     * on the 20 even spokes.
     */
    private static void spawnDesyncPulseParticles(class_3218 world, class_243 center) {
        for (int i = 0; i < 40; i++) {
            double angle = (i / 40.0) * Math.PI * 2;
            for (double r = 0; r <= DESYNC_PULSE_RADIUS; r += 1.0) {
                double x = center.field_1352 + Math.cos(angle) * r;
                double z = center.field_1350 + Math.sin(angle) * r;

                world.method_14199(class_2398.field_11251, x, center.field_1351 + 0.5, z, 2, 0.1, 0.1, 0.1, 0.02);

                if (i % 2 == 0) {
                    world.method_14199(class_2398.field_22246, x, center.field_1351 + 0.5, z, 1, 0.05, 0.05, 0.05, 0.01);
                }
            }
        }

        world.method_14199(class_2398.field_11236, center.field_1352, center.field_1351, center.field_1350, 8, 0.3, 0.3, 0.3, 0.0);
    }

    private void spawnSyncHitParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_28479, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 5, 0.2, 0.3, 0.2, 0.05);
        world.method_14199(class_2398.field_11220, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 3, 0.15, 0.15, 0.15, 0.02);
    }

    private void spawnUnsyncedHitParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_11251, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 3, 0.2, 0.2, 0.2, 0.02);
    }

    private void spawnNotHeldDamageParticles(class_3218 world, class_1657 player) {
        class_243 pos = player.method_19538().method_1031(0, 1.0, 0);
        world.method_14199(class_2398.field_11209, pos.field_1352, pos.field_1351, pos.field_1350, 5, 0.3, 0.3, 0.3, 0.0);
        world.method_14199(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350, 3, 0.2, 0.2, 0.2, 0.02);
    }

    private void displaySyncStatus(class_1657 player, class_1799 stack) {
        boolean synced = isSynced(stack);

        if (synced) {
            // The heart glyph flips every 10 age ticks and the colour every 20. In a 40-tick cycle
            // the heart therefore changes four times and the colour twice.
            int heartbeat = (player.field_6012 / 10) % 2;
            String heart = heartbeat == 0 ? "♥" : "♡";

            int pulse = (player.field_6012 / 20) % 2;
            if (pulse == 0) {
                player.method_7353(class_2561.method_43470("§a§l✦ " + heart + " §a§lSYNCHRONIZED§a§l " + heart + " ✦"), true);
            } else {
                player.method_7353(class_2561.method_43470("§2§l✦ " + heart + " §2§lSYNCHRONIZED§2§l " + heart + " ✦"), true);
            }
        } else {
            int stableTicks = getStableTicks(stack);
            int syncTime = getSyncTime(stack);

            // Example: syncTime 100 gives progress 0.5, 10 of 20 bars, 50% (the middle colour
            // band) and (200 − 100) / 20 = 5 seconds left. The min caps progress at full once
            // syncTime passes 200.
            float progress = Math.min((float) syncTime / SYNC_TIME_REQUIRED, 1.0f);
            int bars = (int) (progress * 20);

            // Zero stable ticks, as after the first check or any fluctuation, shows the unstable
            // message instead of an empty bar.
            if (stableTicks > 0) {
                StringBuilder progressBar = new StringBuilder();
                int secondsRemaining = (SYNC_TIME_REQUIRED - syncTime) / 20;
                int percentage = (int) (progress * 100);

                progressBar.append("§6⚡ §e§lSYNCING§r §6⚡ §7[");

                for (int i = 0; i < 20; i++) {
                    if (i < bars) {
                        // All filled bars share one colour, chosen by the overall percentage:
                        // below 33, below 66, or 66 and above.
                        if (percentage < 33) {
                            progressBar.append("§e█");
                        } else if (percentage < 66) {
                            progressBar.append("§a█");
                        } else {
                            progressBar.append("§2█");
                        }
                    } else {
                        progressBar.append("§8░");
                    }
                }

                progressBar.append("§7] §f").append(percentage).append("% §7(").append(secondsRemaining).append("s)");
                player.method_7353(class_2561.method_43470(progressBar.toString()), true);
            } else {
                player.method_7353(class_2561.method_43470("§c⚠ §7UNSTABLE §c⚠ §8[Health fluctuating...]"), true);
            }
        }
    }

    /**
     * Looks the advancement up by id on the server. If it exists and method_740 does not report it
     * complete, every criterion listed by method_731 is awarded so it completes at once; a missing
     * advancement is only logged.
     */
    private static void grantSyncAdvancement(class_3222 player) {
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/bio_sync_achieved");

        Corrosylva.LOGGER.info("Looking for Bio-Sync achievement advancement: " + advancementId);

        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);

        if (advancementEntry != null) {
            class_167 progress = player.method_14236().method_12882(advancementEntry);

            if (!progress.method_740()) {
                for (String criterion : progress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criterion);
                }
                Corrosylva.LOGGER.info("Granted Bio-Sync achievement advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Bio-Sync achievement advancement not found!");
        }
    }

    /**
     * Uses the same lookup-and-award steps as grantSyncAdvancement, for the multi-hit advancement
     * id.
     */
    private static void grantDesyncAdvancement(class_3222 player) {
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/bio_sync_desync_multi_hit");

        Corrosylva.LOGGER.info("Looking for Bio-Sync Desync advancement: " + advancementId);

        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);

        if (advancementEntry != null) {
            class_167 progress = player.method_14236().method_12882(advancementEntry);

            if (!progress.method_740()) {
                for (String criterion : progress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criterion);
                }
                Corrosylva.LOGGER.info("Granted Bio-Sync Desync advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Bio-Sync Desync advancement not found!");
        }
    }

    /**
     * Returns -1 when no value is stored, which updateSyncStatus treats as not yet seeded.
     */
    private float getLastHealth(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(LAST_HEALTH_KEY)) {
            return nbtComponent.method_57461().method_10583(LAST_HEALTH_KEY);
        }
        return -1;
    }

    private void setLastHealth(class_1799 stack, float health) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10548(LAST_HEALTH_KEY, health);
        updateNbt(stack, nbt);
    }

    /**
     * This getter and the ones below return 0 or false when the component or key is missing, so a
     * fresh stack starts unsynced with zeroed timers.
     */
    private int getStableTicks(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(STABLE_TICKS_KEY)) {
            return nbtComponent.method_57461().method_10550(STABLE_TICKS_KEY);
        }
        return 0;
    }

    private static void setStableTicks(class_1799 stack, int ticks) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(STABLE_TICKS_KEY, ticks);
        updateNbt(stack, nbt);
    }

    private static boolean isSynced(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(IS_SYNCED_KEY)) {
            return nbtComponent.method_57461().method_10577(IS_SYNCED_KEY);
        }
        return false;
    }

    private static void setSynced(class_1799 stack, boolean synced) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10556(IS_SYNCED_KEY, synced);
        updateNbt(stack, nbt);
    }

    private int getLastCheck(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(LAST_CHECK_KEY)) {
            return nbtComponent.method_57461().method_10550(LAST_CHECK_KEY);
        }
        return 0;
    }

    private void setLastCheck(class_1799 stack, int tick) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(LAST_CHECK_KEY, tick);
        updateNbt(stack, nbt);
    }

    private int getSyncTime(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(SYNC_TIME_KEY)) {
            return nbtComponent.method_57461().method_10550(SYNC_TIME_KEY);
        }
        return 0;
    }

    private static void setSyncTime(class_1799 stack, int time) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(SYNC_TIME_KEY, time);
        updateNbt(stack, nbt);
    }

    private static boolean getWasInInventory(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(WAS_IN_INVENTORY_KEY)) {
            return nbtComponent.method_57461().method_10577(WAS_IN_INVENTORY_KEY);
        }
        return false;
    }

    private static void setWasInInventory(class_1799 stack, boolean wasInInventory) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10556(WAS_IN_INVENTORY_KEY, wasInInventory);
        updateNbt(stack, nbt);
    }

    private int getNotHeldTicks(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(NOT_HELD_TICKS_KEY)) {
            return nbtComponent.method_57461().method_10550(NOT_HELD_TICKS_KEY);
        }
        return 0;
    }

    private static void setNotHeldTicks(class_1799 stack, int ticks) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(NOT_HELD_TICKS_KEY, ticks);
        updateNbt(stack, nbt);
    }

    private int getLastDamageTick(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(LAST_DAMAGE_TICK_KEY)) {
            return nbtComponent.method_57461().method_10550(LAST_DAMAGE_TICK_KEY);
        }
        return 0;
    }

    private void setLastDamageTick(class_1799 stack, int tick) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(LAST_DAMAGE_TICK_KEY, tick);
        updateNbt(stack, nbt);
    }

    private int getLastEffectRefresh(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        if (nbtComponent != null && nbtComponent.method_57450(LAST_EFFECT_REFRESH_KEY)) {
            return nbtComponent.method_57461().method_10550(LAST_EFFECT_REFRESH_KEY);
        }
        return 0;
    }

    private void setLastEffectRefresh(class_1799 stack, int tick) {
        class_2487 nbt = getOrCreateNbt(stack);
        nbt.method_10569(LAST_EFFECT_REFRESH_KEY, tick);
        updateNbt(stack, nbt);
    }

    /**
     * Returns the compound from the existing custom data component, or a new empty one. Setters
     * modify the result and then pass it to updateNbt, which stores a component built from it on
     * the stack.
     */
    private static class_2487 getOrCreateNbt(class_1799 stack) {
        class_9279 nbtComponent = stack.method_57824(class_9334.field_49628);
        return nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
    }

    private static void updateNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    // Synced stacks glint
    @Override
    public boolean method_7886(class_1799 stack) {
        return isSynced(stack);
    }
}

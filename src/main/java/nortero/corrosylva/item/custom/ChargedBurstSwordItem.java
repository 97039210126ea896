/*
 * Makes a sword whose use action dashes the player forward, and tracks each dash in two static
 * maps keyed by player UUID: one holds a 3000 ms protection window, the other a 500 ms dash window
 * plus the entities already hit. The use method opens both windows, sets the launch velocity,
 * starts a 30-tick cooldown, plays sound and particles, and spends durability. tickDashDamage must
 * be called repeatedly for the player while the dash runs for any hits to land. It damages nearby
 * living entities once each, and on its first call after the window closes it grants an
 * advancement for three or more distinct hits and clears the entry. isProtected and isDashing
 * expire their entries lazily when queried.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.Corrosylva;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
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
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8779;

public class ChargedBurstSwordItem extends class_1829 {
    /**
     * Applied through method_7906 on every successful use; while it runs, the check at the top of
     * the use method hands the stack back without dashing.
     */
    private static final int DASH_COOLDOWN = 30;
    private static final double DASH_DISTANCE = 2.0;
    /**
     * Dealt at most once to each entity per dash by tickDashDamage.
     */
    private static final float DASH_DAMAGE = 8.0F;
    /**
     * Player UUID to the System.currentTimeMillis() value at dash start; isProtected deletes
     * entries older than PROTECTION_DURATION when it reads them.
     */
    private static final Map<UUID, Long> protectedPlayers = new ConcurrentHashMap<>();
    /**
     * A new dash replaces the player's previous entry, which also resets the hit set.
     */
    private static final Map<UUID, DashData> dashingPlayers = new ConcurrentHashMap<>();
    /**
     * Both windows are in milliseconds of wall-clock time, not game ticks.
     */
    private static final long PROTECTION_DURATION = 3000L;
    private static final long DASH_DURATION = 500L;

    // Track hits per dash for advancement
    private static class DashData {
        long startTime;
        /**
         * UUIDs already damaged this dash; this blocks repeat damage on later calls, and its size
         * decides the advancement.
         */
        Set<UUID> hitEntities;

        DashData(long startTime) {
            this.startTime = startTime;
            this.hitEntities = new HashSet<>();
        }
    }

    public ChargedBurstSwordItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    /**
     * Rejects the use while the item is cooling down; otherwise it launches the player, records
     * the dash, then spends one durability unless player.method_7337() is true.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player.method_7357().method_7904(this)) {
            return class_1271.method_22430(stack);
        } else {
            class_243 lookDirection = player.method_5720();
            class_243 horizontalDirection = new class_243(lookDirection.field_1352, 0.0, lookDirection.field_1350).method_1029();
            // Upward looks keep 1.6 times their vertical component, with a floor of 0.3. A look y
            // of 0.5 gives 0.5 * 2.0 * 0.8 = 0.8. A look y of 0.2, or any downward look, gives
            // 0.3.
            double verticalComponent = lookDirection.field_1351 > 0.3 ? lookDirection.field_1351 * 2.0 * 0.8 : 0.3;
            // The horizontal direction is normalized first, so the horizontal speed is 1.0 however
            // steeply the player looks.
            class_243 dashVelocity = horizontalDirection.method_1021(1.0);
            player.method_18800(dashVelocity.field_1352, verticalComponent, dashVelocity.field_1350);
            player.field_6037 = true;
            player.field_6017 = 0.0F;

            // Set protection and dashing state
            protectedPlayers.put(player.method_5667(), System.currentTimeMillis());
            // Both maps are stamped at about the same moment, so the dash window (500 ms) ends
            // well inside the protection window (3000 ms).
            dashingPlayers.put(player.method_5667(), new DashData(System.currentTimeMillis()));

            player.method_7357().method_7906(this, DASH_COOLDOWN);

            // Initial dash sound and particles
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14550, class_3419.field_15248, 0.8F, 1.5F);

            // Particles spawn only on the server world, one per call with zero spread. Each
            // position is a random offset: X and Z in [-0.25, 0.25) and Y in [0, 1.5) above the
            // feet.
            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                // First particle burst around player
                for(int i = 0; i < 30; ++i) {
                    double offsetX = (world.field_9229.method_43058() - 0.5) * 0.5;
                    double offsetY = world.field_9229.method_43058() * 1.5;
                    double offsetZ = (world.field_9229.method_43058() - 0.5) * 0.5;
                    serverWorld.method_14199(class_2398.field_29644, player.method_23317() + offsetX, player.method_23318() + offsetY, player.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.05);
                }
                // Second particle burst
                for(int i = 0; i < 20; ++i) {
                    double offsetX = (world.field_9229.method_43058() - 0.5) * 0.5;
                    double offsetY = world.field_9229.method_43058() * 1.5;
                    double offsetZ = (world.field_9229.method_43058() - 0.5) * 0.5;
                    serverWorld.method_14199(class_2398.field_11204, player.method_23317() + offsetX, player.method_23318() + offsetY, player.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.02);
                }
                // Tighter third particle burst
                for(int i = 0; i < 10; ++i) {
                    // Half-width 0.15 instead of 0.25 keeps this burst closer to the player.
                    double offsetX = (world.field_9229.method_43058() - 0.5) * 0.3;
                    double offsetY = world.field_9229.method_43058() * 1.5;
                    double offsetZ = (world.field_9229.method_43058() - 0.5) * 0.3;
                    serverWorld.method_14199(class_2398.field_11227, player.method_23317() + offsetX, player.method_23318() + offsetY, player.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.01);
                }
            }

            if (!player.method_7337()) {
                stack.method_7970(1, player, player.method_32326(stack));
            }

            // The success result depends on world.method_8608(), so client and server each report
            // the use from the same code.
            return class_1271.method_29237(stack, world.method_8608());
        }
    }

    // Handles dash damage while a dash is active
    public static void tickDashDamage(class_1657 player, class_1937 world) {
        DashData dashData = dashingPlayers.get(player.method_5667());
        if (dashData == null) return;

        // Check if dash has ended
        if (System.currentTimeMillis() - dashData.startTime > DASH_DURATION) {
            // Check if we hit 3+ unique entities and grant advancement
            if (dashData.hitEntities.size() >= 3 && player instanceof class_3222 serverPlayer) {
                Corrosylva.LOGGER.info("Player hit " + dashData.hitEntities.size() + " entities, granting advancement!");
                grantChainLightningAdvancement(serverPlayer);
            } else if (player instanceof class_3222) {
                Corrosylva.LOGGER.info("Player only hit " + dashData.hitEntities.size() + " entities, need 3+");
            }
            dashingPlayers.remove(player.method_5667());
            return;
        }

        // Find entities in dash path
        class_238 searchBox = player.method_5829().method_1009(1.5, 1.5, 1.5);
        List<class_1297> entities = world.method_8335(player, searchBox);

        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 livingEntity) {
                // Entities with method_7325 true are skipped, and so is any UUID already in this
                // dash's set.
                if (!entity.method_7325() && !dashData.hitEntities.contains(entity.method_5667())) {
                    livingEntity.method_5643(world.method_48963().method_48802(player), DASH_DAMAGE);
                    // Knockback strength 0.5, aimed using the player-minus-target X and Z offsets.
                    livingEntity.method_6005(0.5, player.method_23317() - entity.method_23317(), player.method_23321() - entity.method_23321());

                    dashData.hitEntities.add(entity.method_5667());

                    if (world instanceof class_3218 serverWorld) {
                        // Particles are centred at half the target's height above its feet.
                        serverWorld.method_14199(class_2398.field_11205, entity.method_23317(), entity.method_23318() + entity.method_17682() / 2.0F, entity.method_23321(), 10, 0.3, 0.3, 0.3, 0.1);
                    }

                    world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_15016, class_3419.field_15248, 1.0F, 1.0F);
                }
            }
        }
    }

    private static void grantChainLightningAdvancement(class_3222 player) {
        // Looked up through the server's advancement registry; a missing entry only logs a
        // warning.
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/chain_lightning_dash");
        Corrosylva.LOGGER.info("Looking for advancement: " + advancementId);

        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);
        if (advancementEntry != null) {
            class_167 progress = player.method_14236().method_12882(advancementEntry);

            // An advancement that is already complete is left alone, so later qualifying dashes do
            // nothing here.
            if (!progress.method_740()) {
                // Grant all criteria
                for (String criterion : progress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criterion);
                }
                Corrosylva.LOGGER.info("Granted Chain Lightning advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Chain Lightning advancement not found!");
        }
    }

    /**
     * True within 3000 ms of the dash start; the first query after that deletes the entry. For a
     * dash at t=1000, a query at 4000 still returns true (the test is strictly greater), while one
     * at 4001 returns false.
     */
    public static boolean isProtected(class_1657 player) {
        Long protectionTime = protectedPlayers.get(player.method_5667());
        if (protectionTime == null) return false;

        if (System.currentTimeMillis() - protectionTime > PROTECTION_DURATION) {
            protectedPlayers.remove(player.method_5667());
            return false;
        }

        return true;
    }

    /**
     * Same lazy expiry over 500 ms. Expiring here also throws away the hit set, so if this call
     * removes the entry first, tickDashDamage finds nothing and makes no advancement check for
     * that dash.
     */
    public static boolean isDashing(class_1657 player) {
        DashData dashData = dashingPlayers.get(player.method_5667());
        if (dashData == null) return false;

        if (System.currentTimeMillis() - dashData.startTime > DASH_DURATION) {
            dashingPlayers.remove(player.method_5667());
            return false;
        }

        return true;
    }

    public static void removeProtection(class_1657 player) {
        protectedPlayers.remove(player.method_5667());
    }

    /**
     * Ends the dash at once and discards its hit set without the advancement check.
     */
    public static void removeDashing(class_1657 player) {
        dashingPlayers.remove(player.method_5667());
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return super.method_7873(stack, target, attacker);
    }
}

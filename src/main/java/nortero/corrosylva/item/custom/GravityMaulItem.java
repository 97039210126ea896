/*
 * A two-mode weapon whose mode is kept as a string under MODE_KEY in a component on the stack.
 * When player.method_5715() is true, use toggles the mode; otherwise use starts a held use lasting
 * up to MAX_USE_TIME ticks. When the use is released (method_7840) or runs its full length
 * (method_7861) on the side where method_8608 is false, the mode chooses executeSlamAttack or
 * executePullAttack. Both attacks gather class_1309 entities in a sphere around the player, change
 * their velocity, apply effects and damage. Only when at least one entity is hit do they spawn
 * particles, play a sound, cost durability and start the cooldown checked at the next use. Three
 * or more hits also try to grant an advancement.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.Corrosylva;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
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

public class GravityMaulItem extends class_1829 {
    
    /**
     * method_7881 returns this constant, so chargeTime in method_7840 is simply the number of
     * ticks held. Going by the 80-ticks-as-4-seconds comment below, 72000 ticks is one hour.
     */
    private static final int MAX_USE_TIME = 72000; // Essentially infinite
    /**
     * A slam held for at least this many ticks uses CHARGED_SLAM_RADIUS; anything shorter uses
     * BASE_SLAM_RADIUS.
     */
    private static final int CHARGE_TIME_FOR_INCREASED_RADIUS = 80; // 4 seconds for the larger radius
    private static final float BASE_SLAM_RADIUS = 4.0f;
    private static final float CHARGED_SLAM_RADIUS = 12.0f; // Radius when fully charged
    private static final float PULL_RADIUS = 8.0f;
    /**
     * Both cooldowns are set only after an attack that hits something, so an attack that hits
     * nothing can be repeated at once and costs no durability.
     */
    private static final int SLAM_COOLDOWN = 60;
    private static final int PULL_COOLDOWN = 35;
    private static final int SLAM_DURABILITY_COST = 5;
    private static final int PULL_DURABILITY_COST = 2;
    
    // Mode tracking
    private static final String MODE_KEY = "GravityMaulMode";
    private static final String SLAM_MODE = "slam";
    private static final String PULL_MODE = "pull";
    
    public GravityMaulItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        
        // Check cooldown
        if (player.method_7357().method_7904(this)) {
            // Because this check comes first, the mode cannot be toggled while the cooldown is
            // running either.
            return class_1271.method_22431(itemStack);
        }
        
        // Handle mode switching
        if (player.method_5715()) {
            toggleMode(itemStack, player);
            // Toggling never starts a use, so no attack follows a sneaking use.
            return class_1271.method_29237(itemStack, world.method_8608());
        }
        
        // Start charging/using the item
        player.method_6019(hand);
        // The attack itself happens later, in method_7840 or method_7861, depending on how the use
        // ends.
        return class_1271.method_22428(itemStack);
    }
    
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        
        if (world.method_8608()) return;
        
        // Example: released with 71900 ticks remaining gives 72000 - 71900 = 100, which is at
        // least 80, so the slam is charged.
        int chargeTime = this.method_7881(stack, user) - remainingUseTicks;
        String currentMode = getMode(stack);
        
        if (currentMode.equals(SLAM_MODE)) {
            executeSlamAttack(world, player, stack, chargeTime);
        } else {
            executePullAttack(world, player, stack);
        }
    }
    
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!(user instanceof class_1657 player)) return stack;
        
        if (world.method_8608()) return stack;
        
        // If they finish using without releasing (max charge time reached)
        String currentMode = getMode(stack);
        
        if (currentMode.equals(SLAM_MODE)) {
            // Reaching the end of MAX_USE_TIME counts as a full charge, so it passes the threshold
            // value itself rather than a computed time.
            executeSlamAttack(world, player, stack, CHARGE_TIME_FOR_INCREASED_RADIUS);
        } else {
            executePullAttack(world, player, stack);
        }
        
        return stack;
    }
    
    private void executeSlamAttack(class_1937 world, class_1657 player, class_1799 stack, int chargeTime) {
        // chargeTime 79 gives radius 4.0; chargeTime 80 or more gives 12.0.
        boolean isCharged = chargeTime >= CHARGE_TIME_FOR_INCREASED_RADIUS;
        
        // Determine current radius based on charge
        float currentRadius = isCharged ? CHARGED_SLAM_RADIUS : BASE_SLAM_RADIUS;
        
        // Area damage around player
        class_238 area = new class_238(
            player.method_23317() - currentRadius, player.method_23318() - 1, player.method_23321() - currentRadius,
            player.method_23317() + currentRadius, player.method_23318() + 3, player.method_23321() + currentRadius
        );
        
        // The squared-distance test avoids a square root: radius 4 admits entities with
        // method_5858 up to 16, and radius 12 up to 144.
        List<class_1297> entities = world.method_8333(player, area, entity -> 
            entity instanceof class_1309 && entity.method_5858(player) <= currentRadius * currentRadius
        );
        
        int entitiesHit = 0;
        for (class_1297 entity : entities) {
            // Repeats the type test from the filter so that the entity can be bound as living.
            if (entity instanceof class_1309 living) {
                
                // Launch upward
                class_243 velocity = living.method_18798();
                // Replaces only the Y velocity with a fixed 0.859 and keeps X and Z, so every
                // target gets the same lift whatever it was doing. field_6037 is set after each
                // velocity change in both attacks.
                living.method_18800(velocity.field_1352, 0.859, velocity.field_1350);
                living.field_6037 = true;
                
                // Apply slowness and a short levitation
                living.method_6092(new class_1293(class_1294.field_5909, 60, 3));
                living.method_6092(new class_1293(class_1294.field_5902, 20, 1));
                
                // Damage is 5.8 per target, from a source built from the player; in the pull
                // attack it is 2.8.
                living.method_5643(world.method_48963().method_48802(player), 5.8f);
                entitiesHit++;
            }
        }
        
        // If we hit at least one entity, set cooldown and reduce durability
        if (entitiesHit > 0) {
            // Give advancement if hit 3+ entities
            if (entitiesHit >= 3 && player instanceof class_3222 serverPlayer) {
                Corrosylva.LOGGER.info("Player hit " + entitiesHit + " entities with slam, granting advancement!");
                grantSlamAdvancement(serverPlayer);
            }
            
            // Particle effects
            if (world instanceof class_3218 serverWorld) {
                spawnSlamParticles(serverWorld, player.method_19538(), currentRadius);
            }
            
            // Sound effect
            world.method_8396(null, player.method_24515(), class_3417.field_14803,
                           class_3419.field_15248, 0.8f, 0.6f);
            
            // Damage the weapon
            stack.method_7970(SLAM_DURABILITY_COST, player, class_1309.method_56079(player.method_6058()));
            
            // Set cooldown for SLAM_COOLDOWN ticks
            player.method_7357().method_7906(this, SLAM_COOLDOWN);
        }
    }
    
    private void executePullAttack(class_1937 world, class_1657 player, class_1799 stack) {
        // Area damage around player
        class_238 area = new class_238(
            player.method_23317() - PULL_RADIUS, player.method_23318() - 3, player.method_23321() - PULL_RADIUS,
            player.method_23317() + PULL_RADIUS, player.method_23318() + 3, player.method_23321() + PULL_RADIUS
        );
        
        List<class_1297> entities = world.method_8333(player, area, entity -> 
            entity instanceof class_1309 && entity.method_5858(player) <= PULL_RADIUS * PULL_RADIUS
        );
        
        int entitiesHit = 0;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1309 living) {
                
                // Calculate pull direction
                class_243 playerPos = player.method_19538();
                class_243 entityPos = entity.method_19538();
                // Unit vector from the entity toward the player.
                class_243 pullDirection = playerPos.method_1020(entityPos).method_1029();
                
                // Apply pull force
                double pullStrength = 1.8;
                class_243 currentVelocity = entity.method_18798();
                // Adds to the existing velocity instead of replacing it. Horizontal parts scale by
                // 1.8 × 1.13 = 2.034 and the vertical part by 1.8 × 0.8 = 1.44. An entity due +X
                // of the player at equal height gets (-2.034, 0, 0) added.
                class_243 newVelocity = currentVelocity.method_1031(
                    pullDirection.field_1352 * pullStrength * 1.13, // Boost horizontal movement too
                    pullDirection.field_1351 * pullStrength * 0.8, // Weaker vertical component
                    pullDirection.field_1350 * pullStrength * 1.13  // Boost horizontal movement too
                );
                
                entity.method_18799(newVelocity);
                entity.field_6037 = true;
                
                // Apply slowness and weakness
                living.method_6092(new class_1293(class_1294.field_5909, 60, 7)); // Nearly immobilized
                living.method_6092(new class_1293(class_1294.field_5911, 60, 2));
                
                // Moderate damage
                living.method_5643(world.method_48963().method_48802(player), 2.8f);
                entitiesHit++;
            }
        }
        
        // If we hit at least one entity, set cooldown and reduce durability
        if (entitiesHit > 0) {
            // Give advancement if hit 3+ entities
            if (entitiesHit >= 3 && player instanceof class_3222 serverPlayer) {
                Corrosylva.LOGGER.info("Player hit " + entitiesHit + " entities with pull, granting advancement!");
                grantPullAdvancement(serverPlayer);
            }
            
            // Particle effects
            if (world instanceof class_3218 serverWorld) {
                // Passes the full list, so every entity that was hit gets a trail.
                spawnPullParticles(serverWorld, player.method_19538(), entities);
            }
            
            // Sound effect
            world.method_8396(null, player.method_24515(), class_3417.field_15137,
                           class_3419.field_15248, 0.6f, 1.2f);
            
            // Damage the weapon
            stack.method_7970(PULL_DURABILITY_COST, player, class_1309.method_56079(player.method_6058()));
            
            // Set cooldown for PULL_COOLDOWN ticks
            player.method_7357().method_7906(this, PULL_COOLDOWN);
        }
    }
    
    private void spawnSlamParticles(class_3218 world, class_243 pos, float radius) {
        // Ground ring effect
        for (int i = 0; i < 40; i++) {
            // Forty points 9 degrees apart on a circle at the player's Y. For example, i=10 gives
            // angle π/2, which lands at (x, z + radius).
            double angle = (i / 40.0) * Math.PI * 2;
            double x = pos.field_1352 + Math.cos(angle) * radius;
            double z = pos.field_1350 + Math.sin(angle) * radius;
            
            world.method_14199(class_2398.field_11203, x, pos.field_1351, z, 3, 0.1, 0.1, 0.1, 0.05);
            world.method_14199(class_2398.field_11227, x, pos.field_1351 + 0.2, z, 1, 0, 0, 0, 0);
        }
        
        // Central explosion effect
        world.method_14199(class_2398.field_11236, pos.field_1352, pos.field_1351, pos.field_1350, 5, 0.5, 0.1, 0.5, 0);
    }
    
    private void spawnPullParticles(class_3218 world, class_243 pos, List<class_1297> entities) {
        // Pull effect particles
        for (class_1297 entity : entities) {
            class_243 entityPos = entity.method_19538();
            class_243 direction = pos.method_1020(entityPos).method_1029();
            
            // Create a trail effect
            for (int i = 0; i < 10; i++) {
                // progress runs from 0 to 0.9, so the ten points span the first 2.7 blocks from
                // the entity toward the player. The Y value is raised by half of method_17682().
                double progress = i / 10.0;
                double x = entityPos.field_1352 + direction.field_1352 * progress * 3;
                double y = entityPos.field_1351 + direction.field_1351 * progress * 3 + entity.method_17682() / 2;
                double z = entityPos.field_1350 + direction.field_1350 * progress * 3;
                
                world.method_14199(class_2398.field_11214, x, y, z, 2, 0.1, 0.1, 0.1, 0.01);
            }
        }
    }
    
    // Toggle between slam and pull modes
    private void toggleMode(class_1799 stack, class_1657 player) {
        String currentMode = getMode(stack);
        String newMode = currentMode.equals(SLAM_MODE) ? PULL_MODE : SLAM_MODE;
        
        // Writes a new class_2487 holding only MODE_KEY, so the component's previous contents are
        // replaced as a whole.
        class_2487 nbt = new class_2487();
        nbt.method_10582(MODE_KEY, newMode);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        
        // Notify player
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14962,
                                   class_3419.field_15248, 0.5f, newMode.equals(SLAM_MODE) ? 0.8f : 1.2f);
        
        if (newMode.equals(SLAM_MODE)) {
            player.method_7353(class_2561.method_43470("§6§lSLAM MODE"), true);
        } else {
            player.method_7353(class_2561.method_43470("§b§lPULL MODE"), true);
        }
    }
    
    // Get current mode
    private String getMode(class_1799 stack) {
        class_9279 component = stack.method_57824(class_9334.field_49628);
        // Both a missing component and a component without MODE_KEY yield SLAM_MODE, so a new
        // stack starts in slam mode and its first toggle gives pull.
        if (component != null && component.method_57450(MODE_KEY)) {
            return component.method_57461().method_10558(MODE_KEY);
        }
        return SLAM_MODE; // Default to slam mode
    }
    
    // Advancement granting methods
    private static void grantSlamAdvancement(class_3222 player) {
        // Looks the advancement up under the "minecraft" namespace with the path
        // "corrosylva/gravity_slam_multi_hit". If no advancement has that id, the lookup returns
        // null and only a warning is logged.
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/gravity_slam_multi_hit");
        Corrosylva.LOGGER.info("Looking for slam advancement: " + advancementId);
        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);
        if (advancementEntry != null) {
            class_167 advancementProgress = player.method_14236().method_12882(advancementEntry);
            // When method_740 is true, nothing is granted. Otherwise every criterion name from
            // method_731 is passed to method_12878.
            if (!advancementProgress.method_740()) {
                for (String criteria : advancementProgress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criteria);
                }
                Corrosylva.LOGGER.info("Granted Gravity Slam advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Gravity Slam advancement not found!");
        }
    }
    
    private static void grantPullAdvancement(class_3222 player) {
        // Same steps as grantSlamAdvancement, using the id "corrosylva/gravity_pull_multi_hit".
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/gravity_pull_multi_hit");
        Corrosylva.LOGGER.info("Looking for pull advancement: " + advancementId);
        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);
        if (advancementEntry != null) {
            class_167 advancementProgress = player.method_14236().method_12882(advancementEntry);
            if (!advancementProgress.method_740()) {
                for (String criteria : advancementProgress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criteria);
                }
                Corrosylva.LOGGER.info("Granted Gravity Pull advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Gravity Pull advancement not found!");
        }
    }
    
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Essentially infinite charge time - player must release to execute
        return MAX_USE_TIME;
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        // Animation shown while charging
        return class_1839.field_8953;
    }
}

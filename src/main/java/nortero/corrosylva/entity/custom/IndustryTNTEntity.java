/*
 * Implements a primed TNT variant with its own motion, fuse and blast. Each tick moves it with
 * gravity, drag and a ground bounce, counts the fuse down, and, on the server only, calls
 * explodeCustom once when the fuse reaches zero. explodeCustom combines a world explosion of power
 * 4 with six particle bursts. It also converts blocks within a 20-block sphere through
 * ConversionMapHandler.POLLUTED_ALL_CONVERSIONS and hurts and sets INDUSTRIAL_FIRE on living
 * entities in a wider box. Finally, it turns every INDUSTRY_TNT block in the scanned cube into a
 * new primed entity with a short fuse, which then explodes in turn.
 */
package nortero.corrosylva.entity.custom;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.effect.ModEffects;
import nortero.corrosylva.entity.ModEntities;
import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.util.ConversionMapHandler;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class IndustryTNTEntity extends class_1541 {
    /**
     * This one value is the conversion sphere radius, the half-width of the chain-reaction cube
     * and, plus 8, the half-width of the entity box. Each block loop visits (2r+1)^3 positions, so
     * at 20 that is 41^3 = 68,921 per loop; raising it grows the cost cubically.
     */
    private static final int CONVERSION_RADIUS = 20;
    /**
     * Set just before explodeCustom runs, so a fuse that is still at or below zero on a later tick
     * cannot trigger a second blast from the same entity.
     */
    private boolean hasExploded = false;

    public IndustryTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * This constructor is what the chain reaction uses. It sets the position, a small random
     * sideways drift, an upward push of 0.08 and a 160-tick fuse. It also sets the three
     * position-history fields to the start point, the same fields that each tick refreshes before
     * moving.
     */
    public IndustryTNTEntity(class_1937 world, double x, double y, double z) {
        this(ModEntities.INDUSTRY_TNT, world);
        this.method_5814(x, y, z);

        // Use random motion for X and Z, fixed upward motion for Y
        double velocityX = (world.field_9229.method_43058() - 0.5) * 0.04;
        double velocityY = 0.08; // Small upward bounce
        double velocityZ = (world.field_9229.method_43058() - 0.5) * 0.04;

        // Each horizontal component is (random in [0,1) - 0.5) * 0.04, so it lies in [-0.02,
        // 0.02). For example, 0.75 gives 0.01.
        this.method_18800(velocityX, velocityY, velocityZ);
        this.method_6967(160); // 8 seconds fuse
        // explodeCustom replaces this 160 with 10 to 49 for chained TNT.
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
    }

    @Override
    public void method_5773() {
        // The history fields are copied before the move, so after the move they hold last tick's
        // position.
        this.field_6014 = this.method_23317();
        this.field_6036 = this.method_23318();
        this.field_5969 = this.method_23321();

        // Gravity of 0.04 is subtracted before the move, unless method_5740 is true.
        if (!this.method_5740()) {
            this.method_18799(this.method_18798().method_1031(0.0, -0.04, 0.0));
        }

        this.method_5784(class_1313.field_6308, this.method_18798());
        // Drag of 0.98 is applied on every axis after the move. For example, the starting 0.08
        // upward becomes (0.08 - 0.04) * 0.98 = 0.0392 after the first tick.
        this.method_18799(this.method_18798().method_1021(0.98));

        // Handle collision and bounce
        if (this.method_24828()) {
            // On the ground, horizontal speed keeps 70% and vertical speed reverses at half its
            // size: a fall of -0.2 becomes a rise of 0.1. Each bounce is therefore lower than the
            // last.
            this.method_18799(this.method_18798().method_18805(0.7, -0.5, 0.7));
        }

        // Handle fuse countdown
        int fuse = this.method_6969() - 1;
        // The fuse is read, decremented and written back here; this tick never calls super. The
        // parent's method_6969 and method_6967 carry the value.
        this.method_6967(fuse);

        // A fuse of 1 reaches 0 on the next tick and blasts, so the constructor's 160 lasts 160
        // ticks. The removal on the next line runs on both client and server, but only the server
        // calls explodeCustom.
        if (fuse <= 0) {
            if (!hasExploded && !this.method_37908().field_9236) {
                hasExploded = true;
                this.explodeCustom();
            }
            this.method_31472();
        } else {
            this.method_5876();
            // While the fuse burns, one particle is added half a block above the entity each tick,
            // with zero velocity.
            this.method_37908().method_8406(class_2398.field_11251, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 0.0, 0.0, 0.0);
        }
    }

    private void explodeCustom() {
        class_1937 world = this.method_37908();
        // Returns on the client and on any world that is not a class_3218, because the particle
        // bursts below need serverWorld.
        if (world.field_9236 || !(world instanceof class_3218 serverWorld)) {
            return;
        }

        // centerPos is the block position, used for the block scans and sounds. centerX, centerY
        // and centerZ are exact coordinates, used for the explosion, particles and the entity box.
        class_2338 centerPos = this.method_24515();
        double centerX = this.method_23317();
        double centerY = this.method_23318();
        double centerZ = this.method_23321();

        // Create realistic explosion effects
        world.method_8537(this, centerX, centerY, centerZ, 4.0F, false, class_1937.class_7867.field_40888);

        // Particle effects with diverse textures

        // 1. Massive expanding explosion sphere (multiple speed layers)
        for (int i = 0; i < 1500; i++) {
            double azimuth = world.field_9229.method_43058() * Math.PI * 2;
            // A uniform azimuth combined with acos(2u - 1) spreads directions evenly over a sphere
            // instead of bunching them at the poles. For example, u = 0.5 gives acos(0) = π/2,
            // which is the equator.
            double polarAngle = Math.acos(2 * world.field_9229.method_43058() - 1);

            double dx = Math.sin(polarAngle) * Math.cos(azimuth);
            double dy = Math.sin(polarAngle) * Math.sin(azimuth);
            double dz = Math.cos(polarAngle);

            double particleX = centerX + dx * 0.5;
            double particleY = centerY + dy * 0.5;
            double particleZ = centerZ + dz * 0.5;

            // Each particle starts half a block out along its direction. With a count of 0 and
            // speed 1.0, the three offset arguments act as the particle's velocity, here direction
            // times a speed in [0.4, 1.0).
            double speed = 0.4 + world.field_9229.method_43058() * 0.6; // Varied speeds

            // Mix explosion and fire particles for realism
            float particleChoice = world.field_9229.method_43057();
            // These thresholds split the draw into 40%, 25%, 15% and 20% shares of the four
            // particle types.
            if (particleChoice < 0.4f) {
                // Pollution particles for explosion core
                serverWorld.method_14199(ModParticles.POLLUTION_PARTICLE, particleX, particleY, particleZ,
                        0, dx * speed, dy * speed, dz * speed, 1.0);
            } else if (particleChoice < 0.65f) {
                serverWorld.method_14199(class_2398.field_11240, particleX, particleY, particleZ,
                        0, dx * speed, dy * speed, dz * speed, 1.0);
            } else if (particleChoice < 0.8f) {
                serverWorld.method_14199(class_2398.field_22246, particleX, particleY, particleZ,
                        0, dx * speed, dy * speed, dz * speed, 1.0);
            } else {
                serverWorld.method_14199(ModParticles.INDUSTRIAL_FIRE_PARTICLE, particleX, particleY, particleZ,
                        0, dx * speed, dy * speed, dz * speed, 1.0);
            }
        }

        // 2. Ground-hugging shockwave with varied particles
        for (int i = 0; i < 800; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            // The distance is uniform in radius, not area, so points cluster toward the centre.
            // Heights run from 3 below to 12 above the centre.
            double distance = world.field_9229.method_43058() * 20.0;

            double groundX = centerX + Math.cos(angle) * distance;
            // Each branch spawns a single particle with a straight-up velocity: 0.1, 0.15 or 0.12
            // depending on the type drawn.
            double groundY = centerY + world.field_9229.method_43058() * 15 - 3;
            double groundZ = centerZ + Math.sin(angle) * distance;

            // Mix smoke and explosion particles near ground
            float particleType = world.field_9229.method_43057();
            if (particleType < 0.5f) {
                serverWorld.method_14199(class_2398.field_11237,
                        groundX, groundY, groundZ, 0, 0, 0.1, 0, 1.0);
            } else if (particleType < 0.75f) {
                serverWorld.method_14199(class_2398.field_17430,
                        groundX, groundY, groundZ, 0, 0, 0.15, 0, 1.0);
            } else {
                serverWorld.method_14199(class_2398.field_11251, groundX, groundY, groundZ,
                        0, 0, 0.12, 0, 1.0);
            }
        }

        // 3. Rising mushroom cloud
        for (int i = 0; i < 400; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            // The ring runs from 5 to 20 blocks out and 0 to 8 blocks up. A count of 3 with a 0.2
            // spread scatters each call's particles around its point.
            double radius = world.field_9229.method_43058() * 15.0 + 5.0;

            double cloudX = centerX + Math.cos(angle) * radius;
            double cloudY = centerY + world.field_9229.method_43058() * 8.0;
            double cloudZ = centerZ + Math.sin(angle) * radius;

            serverWorld.method_14199(class_2398.field_22247, cloudX, cloudY, cloudZ,
                    3, 0.2, 0.2, 0.2, 0.05);
        }

        // 4. Falling debris over the whole area
        for (int i = 0; i < 200; i++) {
            // Covers a 40 by 40 square centred on the blast, 0 to 20 blocks up. Each particle
            // drifts down at -0.2 through the count-0 velocity form.
            double fallX = centerX + (world.field_9229.method_43058() - 0.5) * 40.0;
            double fallY = centerY + world.field_9229.method_43058() * 20.0;
            double fallZ = centerZ + (world.field_9229.method_43058() - 0.5) * 40.0;

            serverWorld.method_14199(class_2398.field_11239, fallX, fallY, fallZ,
                    0, 0, -0.2, 0, 1.0);
        }

        // 5. Debris ring around the blast
        for (int i = 0; i < 300; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            // A thin ring 9 to 11 blocks out, from 1 below to 5 above the centre, split 40/30/30
            // between three types.
            double distance = 9.0 + world.field_9229.method_43058() * 2.0;

            double debrisX = centerX + Math.cos(angle) * distance;
            double debrisY = centerY + world.field_9229.method_43058() * 6.0 - 1.0;
            double debrisZ = centerZ + Math.sin(angle) * distance;

            // Varied debris types
            float debrisType = world.field_9229.method_43057();
            if (debrisType < 0.4f) {
                serverWorld.method_14199(class_2398.field_11240, debrisX, debrisY, debrisZ,
                        5, 0.3, 0.3, 0.3, 0.02);
            } else if (debrisType < 0.7f) {
                serverWorld.method_14199(ModParticles.POLLUTION_PARTICLE, debrisX, debrisY, debrisZ,
                        3, 0.2, 0.2, 0.2, 0.05);
            } else {
                serverWorld.method_14199(class_2398.field_11237, debrisX, debrisY, debrisZ,
                        2, 0.1, 0.3, 0.1, 0.01);
            }
        }

        // 6. Industrial secondary explosions in larger radius
        for (int i = 0; i < 250; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            // An outer ring 18 to 20 blocks out, from 2 below to 6 above the centre, split
            // 35/25/20/20.
            double distance = 18.0 + world.field_9229.method_43058() * 2.0;

            double industrialX = centerX + Math.cos(angle) * distance;
            double industrialY = centerY + world.field_9229.method_43058() * 8.0 - 2.0;
            double industrialZ = centerZ + Math.sin(angle) * distance;

            // Mix of industrial particles
            float particleChoice = world.field_9229.method_43057();
            if (particleChoice < 0.35f) {
                serverWorld.method_14199(class_2398.field_17430,
                        industrialX, industrialY, industrialZ, 4, 0.2, 0.4, 0.2, 0.03);
            } else if (particleChoice < 0.6f) {
                serverWorld.method_14199(ModParticles.INDUSTRIAL_FIRE_PARTICLE,
                        industrialX, industrialY, industrialZ, 2, 0.15, 0.15, 0.15, 0.08);
            } else if (particleChoice < 0.8f) {
                serverWorld.method_14199(class_2398.field_22247,
                        industrialX, industrialY, industrialZ, 3, 0.25, 0.25, 0.25, 0.04);
            } else {
                serverWorld.method_14199(class_2398.field_22246,
                        industrialX, industrialY, industrialZ, 2, 0.2, 0.2, 0.2, 0.05);
            }
        }

        // Block conversion logic
        for (int x = -CONVERSION_RADIUS; x <= CONVERSION_RADIUS; x++) {
            for (int y = -CONVERSION_RADIUS; y <= CONVERSION_RADIUS; y++) {
                for (int z = -CONVERSION_RADIUS; z <= CONVERSION_RADIUS; z++) {
                    class_2338 pos = centerPos.method_10069(x, y, z);
                    double distance = Math.sqrt(x * x + y * y + z * z);

                    if (distance <= CONVERSION_RADIUS) {
                        class_2680 currentState = world.method_8320(pos);
                        class_2248 sourceBlock = currentState.method_26204();

                        // Debug: Log coral blocks specifically
                        if (sourceBlock.toString().contains("coral")) {
                            System.out.println("Found coral block at " + pos + ": " + sourceBlock);
                            System.out.println("  In conversion map: " + ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.containsKey(sourceBlock));
                            System.out.println("  Will convert to: " + ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.get(sourceBlock));
                        }

                        // Blocks that are not keys in the map, and keys mapped to null, stay as
                        // they are. A converted block gets the target's default state, so
                        // properties of the source state are not carried over.
                        if (ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.containsKey(sourceBlock)) {
                            class_2248 convertedBlock = ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.get(sourceBlock);
                            if (convertedBlock != null) {
                                world.method_8501(pos, convertedBlock.method_9564());

                                // Sometimes place a block on top of converted polluted dirt
                                if (convertedBlock == ModBlocks.POLLUTED_DIRT && world.field_9229.method_43057() < 0.3f) {
                                    class_2338 abovePos = pos.method_10084();
                                    if (world.method_8320(abovePos).method_26215()) {
                                        world.method_8501(abovePos, class_2246.field_10036.method_9564());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Apply industrial fire and destruction to entities
        class_238 explosionBox = new class_238(centerX - CONVERSION_RADIUS - 8, centerY - CONVERSION_RADIUS - 8, centerZ - CONVERSION_RADIUS - 8,
                centerX + CONVERSION_RADIUS + 8, centerY + CONVERSION_RADIUS + 8, centerZ + CONVERSION_RADIUS + 8);

        // Only entities passing method_5805 are collected. Each takes 6 damage from a source built
        // with this entity and a null second argument, then gets INDUSTRIAL_FIRE for 200 ticks (10
        // seconds) at amplifier 0.
        List<class_1309> nearbyEntities = world.method_8390(class_1309.class, explosionBox, entity -> entity.method_5805());

        for (class_1309 entity : nearbyEntities) {
            // Industrial damage source
            entity.method_5643(world.method_48963().method_48819(this, null), 6.0f);
            entity.method_6092(new class_1293(ModEffects.INDUSTRIAL_FIRE, 200, 0));
        }

        // Chain reaction with other Industry TNT
        for (int x = -CONVERSION_RADIUS; x <= CONVERSION_RADIUS; x++) {
            for (int y = -CONVERSION_RADIUS; y <= CONVERSION_RADIUS; y++) {
                for (int z = -CONVERSION_RADIUS; z <= CONVERSION_RADIUS; z++) {
                    class_2338 pos = centerPos.method_10069(x, y, z);
                    class_2680 blockState = world.method_8320(pos);

                    if (blockState.method_27852(ModBlocks.INDUSTRY_TNT)) {
                        // The new entity is centred on the block horizontally. Its fuse is
                        // nextInt(40) + 10, so 10 to 49 ticks, replacing the constructor's 160.
                        // The block is removed right after spawning, so a later blast in the chain
                        // cannot ignite it again.
                        IndustryTNTEntity newTnt = new IndustryTNTEntity(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                        newTnt.method_6967(world.field_9229.method_43048(40) + 10);
                        world.method_8649(newTnt);
                        world.method_8650(pos, false);
                    }
                }
            }
        }

        // Play industrial explosion sounds
        world.method_8396(null, centerPos, class_3417.field_14803, class_3419.field_15245, 4.0f, 0.9f);
        world.method_8396(null, centerPos, class_3417.field_26960, class_3419.field_15245, 3.0f, 0.8f);
    }

    private boolean canConvert(class_2680 state) {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.containsKey(state.method_26204());
    }

    private class_2248 getConvertedBlock(class_2680 state) {
        return ConversionMapHandler.POLLUTED_ALL_CONVERSIONS.get(state.method_26204());
    }

    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}

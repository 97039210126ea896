package nortero.corrosylva.effect;

import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.util.ModDamageTypes;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

/**
 * Status effect that deals damage once a second and sends fire particles from the server to nearby
 * clients.
 */
public class IndustrialFireEffect extends class_1291 {
    public IndustrialFireEffect(class_4081 category, int color) {
        super(category, color);
    }

    /**
     * This runs every tick so particles appear continuously. The damage rate is limited in the
     * apply step instead.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Apply effect every tick for particles, but damage every 20 ticks
        return true;
    }


    /**
     * The damage timing uses the entity's age, not the effect's remaining duration, so it keeps
     * the same rhythm however long the effect lasts.
     */
    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Apply damage every 20 ticks (1 second)
        if (entity.field_6012 % 20 == 0) {
            // Amplifier 0 deals 1.5 damage, amplifier 1 deals 2.0.
            float damage = 1.5f + amplifier * 0.5f; // Damage increases with amplifier
            entity.method_5643(ModDamageTypes.of(entity.method_37908(), ModDamageTypes.INDUSTRIAL_FIRE), damage);
        }

        // Only spawn particles on the server side (they'll be synchronized automatically)
        if (entity.method_37908() instanceof class_3218 serverWorld) {
            // First particle type - vanilla particles
            for (int i = 0; i < 3; i++) {
                double x = entity.method_23317() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();
                double y = entity.method_23318() + entity.method_59922().method_43058() * entity.method_17682();
                double z = entity.method_23321() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();

                // The server world sends particles to clients in range. The count of 1 gives one
                // particle per call, with the given spread and speed.
                serverWorld.method_14199(
                        class_2398.field_11251,
                        x, y, z,
                        1,
                        (entity.method_59922().method_43058() - 0.5) * 0.05,
                        0.05,
                        (entity.method_59922().method_43058() - 0.5) * 0.05,
                        0.01);
            }

            // Second particle type - our custom industrial fire particles
            int particleCount = 5 + entity.method_59922().method_43048(4); // Randomly 5-8 particles
            // Uses the same hitbox-bounded placement as the particles above, 5 to 8 per tick.
            for (int i = 0; i < particleCount; i++) {
                // Calculate random position around the entity
                double x = entity.method_23317() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();
                double y = entity.method_23318() + entity.method_59922().method_43058() * entity.method_17682();
                double z = entity.method_23321() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();

                // Spawn the particle with upward movement: with a count of 0 the deltas, times the
                // speed of 1, are its velocity.
                serverWorld.method_14199(
                        ModParticles.INDUSTRIAL_FIRE_PARTICLE,
                        x, y, z,
                        0,
                        (entity.method_59922().method_43058() - 0.5) * 0.03,
                        0.02 + entity.method_59922().method_43058() * 0.03,
                        (entity.method_59922().method_43058() - 0.5) * 0.03,
                        1.0);

            }
        }

        // Returning true keeps the effect active for its full duration.
        return true;
    }
}

package nortero.corrosylva.effect;

import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.util.ModDamageTypes;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Status effect that deals periodic custom damage on the server and can spread to nearby living
 * entities. On the client it only emits particles.
 */
public class ContaminationEffect extends class_1291 {
    public ContaminationEffect(class_4081 category, int color) {
        super(category, color);
    }

    /**
     * The game calls this each tick with the remaining duration. Returning true runs the apply
     * step below.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        // With 40, the apply step runs when the remaining duration is a multiple of 40 ticks,
        // about every 2 seconds. A duration that is not a multiple of 40 delays the first tick
        // until it reaches one.
        int interval=40;  // how often to do the damage in ticks
        return duration % interval == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Server-side logic
        if (!entity.method_37908().field_9236) {
            // Deal damage
            float damage = 1.0f + (0.5f * amplifier);
            // Amplifier 0 deals 1.0 damage, amplifier 2 deals 2.0; each level adds 0.5.
            entity.method_5643(ModDamageTypes.of(entity.method_37908(), ModDamageTypes.CONTAMINATION), damage);

            // 10% chance to spread to nearby entities when the entity being affected takes damage
            if (entity.method_37908().field_9229.method_43057() < 0.1f) {
                // Find entities within 3 blocks to spread to
                entity.method_37908().method_8333(entity,
                                entity.method_5829().method_1014(3.0),
                                e -> e instanceof class_1309 && e != entity)
                        .forEach(nearbyEntity -> {
                            // The search filter already admits only living entities other than the
                            // source, so this pattern match mainly binds the typed variable.
                            if (nearbyEntity instanceof class_1309 livingEntity) {
                                // Apply the contamination effect to nearby entities
                                livingEntity.method_6092(new class_1293(
                                        ModEffects.CONTAMINATION,
                                        100, // 5 seconds duration
                                        Math.max(0, amplifier - 1) // Slightly weaker version of the effect
                                ));
                            }
                        });
            }
        } else {
            // Client branch: two particles drifting straight up, followed by a burst of randomly
            // moving ones below.
            for (int i = 0; i < 2; i++) {
                // Offsets span plus or minus half the entity width on x and z, and from the feet
                // to full height on y, so particles stay inside the hitbox.
                double x = entity.method_23317() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();
                double y = entity.method_23318() + entity.method_59922().method_43058() * entity.method_17682();
                double z = entity.method_23321() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();

                entity.method_37908().method_8406(
                        ModParticles.POLLUTION_PARTICLE,
                        x, y, z,
                        0, 0.02, 0
                );
            }

            // The bound is exclusive, so the added value is 0 to 3.
            int particleCount = 5 + entity.method_59922().method_43048(4); // Randomly 5-8 particles

            for (int i = 0; i < particleCount; i++) {
                // Calculate random position around the entity
                double x = entity.method_23317() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();
                double y = entity.method_23318() + entity.method_59922().method_43058() * entity.method_17682();
                double z = entity.method_23321() + (entity.method_59922().method_43058() - 0.5) * entity.method_17681();

                // Spawn the particle with slight upward movement
                entity.method_37908().method_8406(
                        ModParticles.POLLUTION_PARTICLE,
                        x, y, z,
                        (entity.method_59922().method_43058() - 0.5) * 0.03,  // Small random x movement
                        0.02 + entity.method_59922().method_43058() * 0.03,   // Slight upward movement
                        (entity.method_59922().method_43058() - 0.5) * 0.03   // Small random z movement
                );
            }

        }
        // Returning true keeps the effect active; false would remove it.
        return true;
    }

}

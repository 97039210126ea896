/*
 * Registers three simple particle types under the "corrosylva" namespace as static fields.
 */
package nortero.corrosylva.particle;

import nortero.corrosylva.Corrosylva;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    public static final class_2400 POLLUTION_PARTICLE = registerParticle("pollution_particle", FabricParticleTypes.simple());
    public static final class_2400 INDUSTRIAL_FIRE_PARTICLE = registerParticle("industrial_fire_particle", FabricParticleTypes.simple());
    public static final class_2400 WIND_BLOWN_DUST = registerParticle("wind_blown_dust", FabricParticleTypes.simple());


    /**
     * Returns the value from class_2378.method_10230, and that value is what each field holds.
     */
    private static class_2400 registerParticle(String name, class_2400 particleType) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("corrosylva", name), particleType);
    }



    /**
     * Only logs; calling it from elsewhere forces this class to initialize, which is when the
     * three registrations above run.
     */
    public static void registerParticles() {
        Corrosylva.LOGGER.info("Registering Particles for corrosylva");
    }
}

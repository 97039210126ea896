/*
 * Client-side haze particle that the nested Factory creates from one shared sprite provider. The
 * constructor picks its sprite, scales the spawn velocity down and picks lifetime, size and a
 * shaded green tint. Each tick it ages, lowers alpha, moves, then damps all three velocity parts
 * by 0.96.
 */
package nortero.corrosylva.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * Murky green pollution haze that drifts with its spawn velocity, rises slowly and fades out over
 * its life.
 */
@Environment(EnvType.CLIENT)
public class PollutionParticle extends class_4003 {

    protected PollutionParticle(class_638 world, double x, double y, double z,
                                double velocityX, double velocityY, double velocityZ,
                                class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // The sprite is chosen once here; the tick never changes it.
        this.method_18142(spriteProvider);

        // Keeps the spawn velocity at a tenth and adds a slight upward drift.
        this.field_3852 = velocityX * 0.1D;
        // For a spawn velocityY of 0.5 this gives 0.05 + 0.01 = 0.06.
        this.field_3869 = velocityY * 0.1D + 0.01D;
        this.field_3850 = velocityZ * 0.1D;

        // Lifetime is 40 to 79 ticks.
        this.field_3847 = 40 + this.field_3840.method_43048(40);
        this.field_17867 = 0.2F + this.field_3840.method_43057() * 0.15F;
        this.field_3844 = 0.0F;

        // One shade from 0.8 to 1.0 scales all three channels alike, so only brightness varies;
        // shade 0.9 gives 0.315, 0.405, 0.18.
        float shade = 0.8F + this.field_3840.method_43057() * 0.2F;
        this.field_3861 = 0.35F * shade;
        this.field_3842 = 0.45F * shade;
        this.field_3859 = 0.2F * shade;
        // This matches the tick's fade formula at age 0, so alpha does not jump on the first tick.
        this.field_3841 = 0.8F;
    }

    @Override
    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The age is checked before it is raised, so the last drawn tick has alpha 0 and the next
        // one removes it.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Alpha falls linearly from 0.8 to 0 over the lifetime.
        this.field_3841 = 0.8F * (1.0F - (float) this.field_3866 / this.field_3847);

        // Damping follows the move, so the upward drift also decays: with zero spawn velocity,
        // 0.01 falls to about 0.0066 after ten ticks.
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3852 *= 0.96D;
        this.field_3869 *= 0.96D;
        this.field_3850 *= 0.96D;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world,
                                     double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ) {
            return new PollutionParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}

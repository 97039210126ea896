/*
 * Client-side flame particle that the nested Factory creates, passing each one the same sprite
 * provider. The constructor picks a random rise, lifetime, start size and green level. Each tick
 * the particle saves its old position, ages, shrinks and fades from the life left, picks its
 * sprite by age, then moves. Horizontal speed is damped each tick; vertical speed is not.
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
 * Short-lived orange flame that rises, shrinks and fades, with its sprite following its age.
 */
@Environment(EnvType.CLIENT)
public class IndustrialFireParticle extends class_4003 {
    private final class_4002 spriteProvider;
    /**
     * Kept so each tick scales from the original size, between 0.1 and 0.2, rather than
     * compounding on the already shrunk one.
     */
    private final float startScale;

    protected IndustrialFireParticle(class_638 world, double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ,
                                     class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;

        // Horizontal speed starts as given and is cut by 0.9 after every move, so sideways drift
        // dies out while the rise stays constant.
        this.field_3852 = velocityX;
        // Always rises at 0.03 to 0.06 blocks per tick on top of the spawn velocity.
        this.field_3869 = velocityY + 0.03D + this.field_3840.method_43057() * 0.03D;
        this.field_3850 = velocityZ;

        // Lifetime is 15 to 29 ticks.
        this.field_3847 = 15 + this.field_3840.method_43048(15);
        this.startScale = 0.1F + this.field_3840.method_43057() * 0.1F;
        this.field_17867 = this.startScale;
        this.field_3844 = 0.0F;

        // Red at full, green 0.45 to 0.65 and blue 0.1 give the orange tint.
        this.field_3861 = 1.0F;
        this.field_3842 = 0.45F + this.field_3840.method_43057() * 0.2F;
        this.field_3859 = 0.1F;
        this.field_3841 = 1.0F;
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        // The old position is saved before moving so the frame can be drawn between the two ticks.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // The age is compared before it is raised: with lifetime 20, age 19 passes, becomes 20,
        // and gives lifeLeft 0, so the last drawn tick has zero scale and alpha; the next tick
        // removes it. The lifetime is at least 15, so the division is never by zero.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Scale and alpha shrink together with the life left.
        float lifeLeft = 1.0F - (float) this.field_3866 / this.field_3847;
        this.field_17867 = this.startScale * lifeLeft;
        this.field_3841 = lifeLeft;
        // The sprite is picked again by age, so the frames advance as the flame burns out.
        this.method_18142(this.spriteProvider);

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);
        this.field_3852 *= 0.9D;
        this.field_3850 *= 0.9D;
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
            return new IndustrialFireParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}

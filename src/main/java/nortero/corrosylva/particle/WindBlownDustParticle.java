/*
 * Runs a client-only particle whose two horizontal speeds follow a fixed random direction plus an
 * oscillating sway. The constructor draws all random traits once, including wind direction and
 * strength, sway phase and speed, and the field_3847 limit. Each tick, method_3070 rebuilds
 * field_3852 and field_3850 from these traits, adds rare jitter and sets field_3841 by a fade
 * curve. It then passes the speeds with field_3869 to method_3069. Factory hands each particle the
 * sprite provider it was built with.
 */
package nortero.corrosylva.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class WindBlownDustParticle extends class_4003 {
    private final float windStrength;
    private final float windDirectionX;
    private final float windDirectionZ;
    private float swayPhase;
    private final float swaySpeed;
    private final class_4002 spriteProvider;

    protected WindBlownDustParticle(class_638 world, double x, double y, double z,
                                    double velocityX, double velocityY, double velocityZ,
                                    class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);

        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider);

        // Starts at -0.02 minus a scaled draw and is only ever multiplied by 0.98 afterwards,
        // never reset.
        this.field_3869 = -0.02D - this.field_3840.method_43057() * 0.03D;

        this.windStrength = 0.03F + this.field_3840.method_43057() * 0.05F;
        float windAngle = this.field_3840.method_43057() * (float)Math.PI * 2.0F;
        // Both parts come from the same windAngle, so each particle keeps one direction for its
        // whole life; only the sway varies from tick to tick.
        this.windDirectionX = class_3532.method_15362(windAngle);
        this.windDirectionZ = class_3532.method_15374(windAngle);
        this.swayPhase = this.field_3840.method_43057() * (float)Math.PI * 2.0F;
        this.swaySpeed = 0.05F + this.field_3840.method_43057() * 0.05F;

        this.field_3847 = 80 + this.field_3840.method_43048(60);

        this.field_17867 = 0.15F + this.field_3840.method_43057() * 0.15F;
        this.field_3844 = 0.1F;

        // One factor scales field_3861, field_3842 and field_3859 alike, keeping their 0.6 : 0.55
        // : 0.45 ratio.
        float colorVariation = 0.85F + this.field_3840.method_43057() * 0.15F;

        this.field_3861 = 0.6F * colorVariation;
        this.field_3842 = 0.55F * colorVariation;
        this.field_3859 = 0.45F * colorVariation;

        this.field_3841 = 0.0F;
    }

    @Override
    public void method_3070() {
        // These copies are taken before the lifetime check and before method_3069 is called, so
        // they hold the values from the start of the tick.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        // Post-increment compares the old count: with field_3847 of 100, method_3085 runs on the
        // tick where the count reads 100, and the return skips every other update.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        // Fluid sway motion - continuously oscillate
        this.swayPhase += this.swaySpeed;
        float swayAmount = class_3532.method_15374(this.swayPhase) * this.windStrength;

        // Both speeds are rebuilt from scratch each tick, so the jitter below never adds up across
        // ticks, and the sway term is the same for both axes.
        this.field_3852 = this.windDirectionX * this.windStrength + swayAmount * 0.5F;
        this.field_3850 = this.windDirectionZ * this.windStrength + swayAmount * 0.5F;

        // Add some small horizontal jitter
        if (this.field_3840.method_43057() < 0.1F) {
            this.field_3852 += (this.field_3840.method_43057() - 0.5F) * 0.02F;
            this.field_3850 += (this.field_3840.method_43057() - 0.5F) * 0.02F;
        }

        // Fade in and out
        if (this.field_3866 < this.field_3847 * 0.2F) {
            this.field_3841 = (float)this.field_3866 / (this.field_3847 * 0.2F) * 0.7F;
        } else if (this.field_3866 > this.field_3847 * 0.7F) {
            float remainingLife = (float)(this.field_3847 - this.field_3866) / (this.field_3847 * 0.3F);
            this.field_3841 = remainingLife * 0.7F;
        } else {
            this.field_3841 = 0.7F;
        }

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        // Slowly damp the vertical speed
        this.field_3869 *= 0.98D;

        // Occasionally change sprite for variation
        if (this.field_3840.method_43057() < 0.05F) {
            this.method_18142(this.spriteProvider);
        }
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
            return new WindBlownDustParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}

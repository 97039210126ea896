/*
 * A block with an ACTIVE property, true by default, that owns an IndustryHeartBlockEntity.
 * method_10123 creates the entity, and method_31645 supplies a ticker that forwards to
 * IndustryHeartBlockEntity.serverTick only where world.field_9236 is false. method_9496 draws a
 * ring of pollution particles plus rising particles at the centre while ACTIVE is true.
 * IndustryTNTBlock reads ACTIVE on nearby hearts to decide whether to prime itself.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.entity.IndustryHeartBlockEntity;
import nortero.corrosylva.block.entity.ModBlockEntities;
import nortero.corrosylva.particle.ModParticles;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class IndustryHeartBlock extends class_2237 {
    public static final MapCodec<IndustryHeartBlock> CODEC = method_54094(IndustryHeartBlock::new);
    /**
     * Read by IndustryTNTBlock on neighboring positions; a heart with ACTIVE true primes an
     * IndustryTNTBlock placed within one block of it, or one it sends an update to.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public IndustryHeartBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(ACTIVE, true));
    }

    @Override
    public MapCodec<IndustryHeartBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new IndustryHeartBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns null where world.field_9236 is true, so no ticker runs there. Otherwise the
        // ticker from method_31618 passes each call's world, pos, state and entity to
        // IndustryHeartBlockEntity.serverTick.
        return world.field_9236 ? null : method_31618(type, ModBlockEntities.INDUSTRY_HEART,
                (w, p, s, heart) -> IndustryHeartBlockEntity.serverTick(w, p, s, heart));
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(ACTIVE)) {
            // Three pollution particles on a ring of radius 8.5 (radius + 0.5) around the block
            // centre, each at a random angle and a height of 0 to 2 above the block base. For
            // example, angle 0 puts one at x + 9, z + 0.5.
            int radius = 8;
            for (int i = 0; i < 3; i++) {
                double angle = random.method_43058() * Math.PI * 2;
                double distance = radius + 0.5;
                double x = pos.method_10263() + 0.5 + Math.cos(angle) * distance;
                double y = pos.method_10264() + random.method_43058() * 2;
                double z = pos.method_10260() + 0.5 + Math.sin(angle) * distance;

                world.method_8406(ModParticles.POLLUTION_PARTICLE, x, y, z, 0, 0, 0);
            }

            // This and the next two loops each place two particles in a 0.5-wide square around the
            // centre (offsets -0.25 to 0.25) at a height of 0 to 1. They differ only in particle
            // type and upward speed: 0.07, 0.03 and 0.02.
            for (int i = 0; i < 2; i++) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                double y = pos.method_10264() + random.method_43058() * 1.0;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;

                world.method_8406(class_2398.field_11251, x, y, z, 0, 0.07 , 0);
            }

            for (int i = 0; i < 2; i++) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                double y = pos.method_10264() + random.method_43058() * 1.0;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;

                world.method_8406(class_2398.field_11240, x, y, z, 0, 0.03 , 0);
            }

            for (int i = 0; i < 2; i++) {
                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.5;
                double y = pos.method_10264() + random.method_43058() * 1.0;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.5;

                // Same ModParticles.POLLUTION_PARTICLE as the ring, but rising at 0.02 instead of
                // standing still.
                world.method_8406(ModParticles.POLLUTION_PARTICLE, x, y, z, 0, 0.02 , 0);
            }
        }
    }

}

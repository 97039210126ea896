package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.entity.AutoTurretBlockEntity;
import nortero.corrosylva.block.entity.ModBlockEntities;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Block-entity block for the turret. POWERED follows redstone, and AutoTurretBlockEntity only
 * targets and fires while it is true.
 */
public class AutoTurretBlock extends class_2237 {
    public static final MapCodec<AutoTurretBlock> CODEC = method_54094(AutoTurretBlock::new);
    public static final class_2746 POWERED = class_2741.field_12484;

    public AutoTurretBlock(class_4970.class_2251 settings) {
        super(settings);
        // Defaults to unpowered; method_9605 sets the real value when the block is placed.
        this.method_9590(this.field_10647.method_11664().method_11657(POWERED, false));
    }

    @Override
    public MapCodec<AutoTurretBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // POWERED has to be added here, or the default state in the constructor could not set it.
        builder.method_11667(POWERED);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // A turret placed next to an active power source starts powered.
        return this.method_9564().method_11657(POWERED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

    /**
     * Re-checks power on every neighbour change, so POWERED keeps following redstone after
     * placement.
     */
    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Only the server reads redstone and rewrites POWERED.
        if (!world.field_9236) {
            boolean isPowered = world.method_49803(pos);
            // Written only when the power state flips, so unrelated neighbour updates change
            // nothing.
            if (isPowered != state.method_11654(POWERED)) {
                world.method_8652(pos, state.method_11657(POWERED, isPowered), 3);
            }
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each turret block gets its own entity, which the ticker from method_31645 drives.
        return new AutoTurretBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Renders through the normal block model instead of the block-entity default.
        return class_2464.field_11458;
    }

    /**
     * The ticker is bound to AUTO_TURRET_BLOCK_ENTITY, so it only runs for that entity type.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Ticker only on the server, like IndustryHeartBlock's.
        return world.field_9236 ? null : method_31618(type, ModBlockEntities.AUTO_TURRET_BLOCK_ENTITY,
                (w, p, s, turret) -> turret.tick(w, p, s));
    }
}

/*
 * Keeps a charge level from 0 to 10 in the block state and raises it when a player uses the block
 * holding a power core in the main hand. The server reads the current level, writes the capped new
 * level back into the world, spends one core unless the player is in creative mode, plays a sound,
 * and shows the new level in the action bar. The client only reports success.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.item.ModItems;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Energy store for the tunneler. Right-clicking it with a power core adds ENERGY_PER_CORE energy
 * up to MAX_ENERGY; TunnelerBlock spends one energy per move.
 */
public class BatteryBlock extends class_2248 {
    public static final MapCodec<BatteryBlock> CODEC = method_54094(BatteryBlock::new);
    private static final int MAX_ENERGY = 10;
    private static final int ENERGY_PER_CORE = 5;
    /**
     * The property's range is the same 0..MAX_ENERGY that every write below is capped to, so no
     * write can fall outside it.
     */
    public static final class_2758 ENERGY = class_2758.method_11867("energy", 0, MAX_ENERGY);

    public BatteryBlock(class_4970.class_2251 settings) {
        super(settings);
        // New batteries start empty.
        this.method_9590(this.field_10647.method_11664().method_11657(ENERGY, 0));
    }

    @Override
    public MapCodec<BatteryBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ENERGY);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 held = player.method_6047();
        // Only a power core in the main hand charges; any other use does nothing.
        if (!held.method_31574(ModItems.POWER_CORE)) {
            return class_1269.field_5811;
        }
        // The client answers with success but changes nothing, so the state write and the item use
        // happen once, on the server.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        int energy = state.method_11654(ENERGY);
        // A full battery keeps the core and only reports its level.
        if (energy >= MAX_ENERGY) {
            player.method_7353(class_2561.method_43470("§eBattery is already fully charged (" + energy + "/" + MAX_ENERGY + ")"), true);
            return class_1269.field_5812;
        }

        // Example: from 8, 8 + 5 = 13 is capped to 10, so the surplus of that core is lost; from
        // 0, two cores fill the battery exactly.
        int newEnergy = Math.min(energy + ENERGY_PER_CORE, MAX_ENERGY);
        world.method_8652(pos, state.method_11657(ENERGY, newEnergy), 3);
        // Creative players keep their power core.
        if (!player.method_7337()) {
            held.method_7934(1);
        }
        world.method_8396(null, pos, class_3417.field_14891, class_3419.field_15245, 0.6f, 1.5f);
        player.method_7353(class_2561.method_43470("§aBattery charged: " + newEnergy + "/" + MAX_ENERGY), true);
        return class_1269.field_5812;
    }
}

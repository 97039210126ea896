/*
 * Plant block with a fixed selection shape, one waterlogged flag as its only added property, and a
 * floor rule that accepts nothing but toxic sand. When the flag is set, the block reports still
 * water as its fluid; otherwise it reports whatever the plant superclass gives.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

/**
 * Waterloggable fern that only grows on toxic sand; ToxicSandBlock places it waterlogged under
 * water.
 */
public class ToxicFernBlock extends class_2261 implements class_3737 {
    public static final MapCodec<ToxicFernBlock> CODEC = method_54094(ToxicFernBlock::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Coordinates are in sixteenths of a block: a 12 by 12 footprint centred between 2 and 14 on x
     * and z, and 13 high.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    public ToxicFernBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts dry; code that wants a fern under water must set the flag itself when placing it.
        this.method_9590(this.field_10647.method_11664().method_11657(WATERLOGGED, false));
    }

    @Override
    protected MapCodec<? extends class_2261> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Only the block below is tested; polluted dirt or any other floor refuses the fern.
        return floor.method_27852(ModBlocks.TOXIC_SAND);
    }

    /**
     * A waterlogged fern holds still water, so the water it grew in stays around it.
     */
    @Override
    protected class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}

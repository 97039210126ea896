/*
 * Plant block with the same 12 by 12 by 13 selection shape as the toxic fern, no extra state
 * properties and no waterlogging. Its only rule is the floor it may stand on.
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
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Dead plant that polluted dirt leaves in place of grass and ferns; it can only stand on polluted
 * dirt.
 */
public class WiltedStemBlock extends class_2261 {
    public static final MapCodec<WiltedStemBlock> CODEC = method_54094(WiltedStemBlock::new);
    protected static final class_265 SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    public WiltedStemBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2261> method_53969() {
        return CODEC;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // The base plant class asks this about the block beneath; anything other than polluted
        // dirt, including toxic sand, is refused.
        return floor.method_27852(ModBlocks.POLLUTED_DIRT);
    }
}

/*
 * Defines a block that releases a class_1295 cloud carrying class_1294.field_5916 and
 * ModEffects.SLIMEY, each at 200 ticks and amplifier 0. The cloud comes from both method_9576,
 * which takes a player, and method_9586, which takes a class_1927. It is spawned only where
 * field_9236 is false.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.effect.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1657;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

public class SlimyCrateBlock extends class_2248 {
    public SlimyCrateBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // super runs first and its returned state is passed back unchanged, so the cloud adds to
        // the base behaviour rather than replacing it.
        class_2680 result = super.method_9576(world, pos, state, player);

        if (!world.field_9236) {
            spawnSlimyCloud((class_3218) world, pos);
        }

        return result;
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        super.method_9586(world, pos, explosion);

        if (!world.field_9236) {
            spawnSlimyCloud((class_3218) world, pos);
        }
    }

    private void spawnSlimyCloud(class_3218 world, class_2338 pos) {
        // Adding 0.5 on each axis centres the cloud on the block.
        class_1295 cloud = new class_1295(
                world,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5
        );

        // method_5603 gets 3.0 and method_5604 gets 200, beside the three settings commented
        // below.
        cloud.method_5603(3.0f);
        cloud.method_5604(200);
        cloud.method_5609(-0.5f); // Shrinks as entities are affected
        cloud.method_5595(0); // Immediate effect
        cloud.method_5596(0.0f); // Maintains consistent size

        // Both effects are attached to the same cloud, each at 200 ticks and amplifier 0.
        cloud.method_5610(new class_1293(
                class_1294.field_5916,
                200, 0 // Duration: 10 seconds, Level: I
        ));

        // Add Slimey effect
        cloud.method_5610(new class_1293(
                ModEffects.SLIMEY,
                200, 0 // Duration: 10 seconds, Level: I
        ));

        // The cloud is added to the world only after all settings and effects are in place.
        world.method_8649(cloud);
    }
}

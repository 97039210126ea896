/*
 * A drinkable item: use delegates to class_5328.method_29282, with animation field_8946 and a
 * 32-tick use time. When the use finishes with field_9236 false, it resets method_20803 to 0 and
 * removes a fixed set of mod and class_1294 effects. For a class_1657 it also adds food and sends
 * a message; it then spawns particles and plays a sound. Afterwards, on either side, a class_1657
 * whose method_31549().field_7477 is false loses one item and receives a new class_1802.field_8469
 * stack.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.effect.ModEffects;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5328;

public class PurifiedWaterItem extends class_1792 {
    
    public PurifiedWaterItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Allow drinking like water bottle
        return class_5328.method_29282(world, user, hand);
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }
    
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The drinking time in ticks that method_29282 starts.
        return 32; // Same as water bottle
    }
    
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.field_9236) {
            // Everything inside this block runs only where field_9236 is false; the stack change
            // below runs on both sides.
            user.method_20803(0);
            
            // Remove harmful effects
            user.method_6016(ModEffects.SPORE_VISION_EFFECT);
            user.method_6016(ModEffects.CONTAMINATION);
            user.method_6016(ModEffects.INDUSTRIAL_FIRE);
            user.method_6016(class_1294.field_5920);
            user.method_6016(class_1294.field_5919);
            user.method_6016(class_1294.field_5916);
            user.method_6016(class_1294.field_50120);
            user.method_6016(class_1294.field_5899);
            user.method_6016(class_1294.field_5919);
            user.method_6016(class_1294.field_38092);
            user.method_6016(class_1294.field_5901);
            user.method_6016(class_1294.field_5902);
            user.method_6016(class_1294.field_5911);
            user.method_6016(class_1294.field_5908);
            user.method_6016(class_1294.field_50121);
            user.method_6016(class_1294.field_50119);
            user.method_6016(class_1294.field_5909);
            user.method_6016(class_1294.field_5908);
            
            // Restore some hunger and saturation
            if (user instanceof class_1657 player) {
                // Adds 2 food with a 2.0 saturation factor through method_7585. Non-player users
                // skip this step and the message.
                player.method_7344().method_7585(2, 2.0f);
                player.method_7353(class_2561.method_43470("The purified water cures all that ails you!").method_27692(class_124.field_1075), true);
            }
            
            // Add particle effects
            class_3218 serverWorld = (class_3218) world;
            // Two particle bursts, 40 and 15 particles, one block above the user's feet.
            serverWorld.method_14199(class_2398.field_11202,
                user.method_23317(), user.method_23318() + 1, user.method_23321(), 40, 0.3D, 0.5D, 0.3D, 0.1D);
            serverWorld.method_14199(class_2398.field_11241,
                user.method_23317(), user.method_23318() + 1, user.method_23321(), 15, 0.3D, 0.5D, 0.3D, 0.05D);
            
            // Play drinking sound
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15222,
                class_3419.field_15248, 1.0F, 1.2F);
        }
        
        // Non-player users, and players whose method_31549().field_7477 is true, keep the full
        // stack and get no bottle.
        if (user instanceof class_1657 playerEntity && !playerEntity.method_31549().field_7477) {
            // Consume one purified water
            stack.method_7934(1);
            
            // Give glass bottle back automatically
            class_1799 glassBottle = new class_1799(class_1802.field_8469);
            // If method_7394 cannot place the bottle in the inventory, it is handed to method_7328
            // instead.
            if (!playerEntity.method_31548().method_7394(glassBottle)) {
                playerEntity.method_7328(glassBottle, false);
            }
        }
        
        // Returns the same stack instance after its count has been lowered.
        return stack;
    }
}

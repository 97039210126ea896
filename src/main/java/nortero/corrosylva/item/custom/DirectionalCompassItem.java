/*
 * When a class_3222 uses it and field_9236 is false, looks up that player's next objective
 * position in QuestProgressionState and sends four chat lines: a header, the objective name, the
 * distance in whole blocks and one of eight compass directions. With no objective it sends a
 * single message and returns method_22431. Any other caller gets method_22430. getDirection turns
 * the X/Z offset between the two positions into the direction label.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.world.QuestProgressionState;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class DirectionalCompassItem extends class_1792 {
    
    public DirectionalCompassItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && user instanceof class_3222 player) {
            // The cast to class_3218 relies on the field_9236 check above, so it only runs on that
            // side.
            QuestProgressionState questState = QuestProgressionState.getOrCreate((class_3218) world);
            class_2338 targetPos = questState.getNextObjectiveLocation(player);
            
            // A null position is how QuestProgressionState reports that the player has no
            // objective, and the method stops here before any distance or direction is computed.
            if (targetPos == null) {
                player.method_7353(class_2561.method_43470("The compass spins aimlessly... No objective detected.")
                    .method_27695(class_124.field_1080, class_124.field_1056), false);
                return class_1271.method_22431(user.method_5998(hand));
            }
            
            class_2338 playerPos = player.method_24515();
            // Takes the square root of method_10262 and truncates it toward zero: 2500 gives 50,
            // and 2600 (about 50.99) also gives 50.
            int distance = (int) Math.sqrt(playerPos.method_10262(targetPos));
            // Only X and Z feed the direction, so a target straight above or below still gets a
            // horizontal label.
            String direction = getDirection(playerPos, targetPos);
            String objectiveName = questState.getCurrentObjectiveName(player);
            
            player.method_7353(class_2561.method_43470("=== Directional Compass ===")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
            player.method_7353(class_2561.method_43470("Objective: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(objectiveName).method_27692(class_124.field_1068)), false);
            player.method_7353(class_2561.method_43470("Distance: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(distance + " blocks").method_27692(class_124.field_1068)), false);
            player.method_7353(class_2561.method_43470("Direction: ").method_27692(class_124.field_1054)
                .method_10852(class_2561.method_43470(direction).method_27692(class_124.field_1068)), false);
            
            return class_1271.method_22427(user.method_5998(hand));
        }
        
        return class_1271.method_22430(user.method_5998(hand));
    }
    
    private String getDirection(class_2338 from, class_2338 to) {
        int dx = to.method_10263() - from.method_10263();
        int dz = to.method_10260() - from.method_10260();
        
        // Calculate angle
        double angle = Math.atan2(dz, dx) * 180 / Math.PI;
        // atan2 returns -180 to 180 degrees, measured from +X toward +Z. Adding 360 and taking the
        // remainder maps this into 0 to 360. For example, dx=0, dz=-10 gives -90, then 270, which
        // is "North".
        angle = (angle + 360) % 360;
        
        // Convert to cardinal/intercardinal directions
        if (angle < 22.5 || angle >= 337.5) return "East";
        if (angle < 67.5) return "Southeast";
        if (angle < 112.5) return "South";
        if (angle < 157.5) return "Southwest";
        if (angle < 202.5) return "West";
        if (angle < 247.5) return "Northwest";
        if (angle < 292.5) return "North";
        return "Northeast";
    }
}

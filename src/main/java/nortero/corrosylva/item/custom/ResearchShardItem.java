/*
 * Converts itself into research points while a server player carries it: each server call of
 * method_7888 takes one item from the stack and adds 1 point, or 2 when the
 * corrosylva:enhanced_research tech is unlocked. The updated TechTreeData is stored back on the
 * player as an attachment, then synced to the client, followed by a message, a sound and
 * particles. The selected flag is not checked, so any inventory slot counts.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.network.TechNetworkHandler;
import nortero.corrosylva.screen.techtree.TechTreeData;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ResearchShardItem extends class_1792 {


    public ResearchShardItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);


        // Client worlds stop here, so points, sync and the stack shrink happen only on the server.
        if (world.field_9236) {
            return;
        }


        if (entity instanceof class_3222 player) {

            TechTreeData data = TechTreeData.getOrCreate(player);


            int researchValue = 1;
            class_2960 enhancedResearchTech = class_2960.method_60655("corrosylva", "enhanced_research");

            if (data.isTechUnlocked(enhancedResearchTech)) {
                researchValue = 2; // Double research gain!
            }

            // Add research points
            TechTreeData newData = data.withAdditionalResearchPoints(researchValue);
            player.setAttached(TechTreeData.ATTACHMENT, newData);


            TechNetworkHandler.syncToClient(player);


            String message = researchValue == 2
                    ? "Research Shard absorbed! +2 Research Points (Enhanced Research)"
                    : "Research Shard absorbed! +1 Research Point";


            player.method_7353(class_2561.method_43470(message).method_27692(class_124.field_1075), false);


            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14627,
                    class_3419.field_15248, 0.5f, 1.2f);


            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11215,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        10,   // particle count
                        0.3, 0.5, 0.3,  // spread
                        0.1   // speed
                );
            }


            // One item per call, so a stack of several is used up over successive calls, each
            // adding its own points.
            stack.method_7934(1);
        }
    }
}

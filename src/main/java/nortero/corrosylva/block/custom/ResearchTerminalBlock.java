/*
 * Defines a block that shows a clue when used and records the read in the world's quest state.
 * When a class_3222 player uses it where field_9236 is false, it prints a header with its terminal
 * number and its clue text to that player. It then marks the terminal as read in
 * QuestProgressionState and sends a completion message once hasReadAllTerminals returns true. Each
 * instance keeps its own terminalId and clueText, both set in the constructor.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.world.QuestProgressionState;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ResearchTerminalBlock extends class_2248 {
    private final String clueText;
    private final int terminalId;

    public ResearchTerminalBlock(class_4970.class_2251 settings, int terminalId, String clueText) {
        super(settings);
        this.terminalId = terminalId;
        this.clueText = clueText;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                 class_1657 player, class_3965 hit) {
        // Both the side check and the class_3222 match must pass; otherwise the method returns
        // field_5811 and nothing is shown or recorded.
        if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
            // getOrCreate returns the quest record for this world, shared by every terminal; that
            // is how reads from different terminals add up.
            QuestProgressionState questState = QuestProgressionState.getOrCreate((class_3218) world);

            // Show clue to player
            player.method_7353(class_2561.method_43470("=== Research Terminal " + terminalId + " ===")
                    .method_27695(class_124.field_1062, class_124.field_1067), false);

            player.method_7353(class_2561.method_43470(clueText)
                    .method_27695(class_124.field_1080, class_124.field_1056), false);

            // Mark terminal as read
            questState.setTerminalRead(serverPlayer, terminalId);

            // Check if all terminals have been read
            if (questState.hasReadAllTerminals(serverPlayer)) {
                // Sent with true as the second argument, unlike the two clue lines. Since the
                // check here has no other condition, the message repeats on every use once all
                // terminals are read.
                player.method_7353(class_2561.method_43470("All terminals accessed. Seek the books mentioned in the clues...")
                        .method_27692(class_124.field_1060), true);
            }

            // Returns field_5812 on the handled path and field_5811 otherwise.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}

package nortero.corrosylva.item.custom;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

/**
 * Axe that fells a whole tree: breaking a log while sneaking also breaks every log connected to
 * it, each dropping its items and costing one durability.
 */
public class ChargedAlloyAxeItem extends class_1743 {
    /**
     * Upper bound on extra logs per felling, so a huge build of logs is not levelled by one swing.
     */
    private static final int MAX_LOGS = 256;

    public ChargedAlloyAxeItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // The broken block is already gone here; felling runs on the server only and only when
        // the block was a log and the miner sneaks.
        if (!world.field_9236 && miner.method_5715() && state.method_26164(class_3481.field_23210)) {
            fellTree(stack, world, pos, miner);
        }
        // Still called, so the first log costs its usual durability on top of the felled ones.
        return super.method_7879(stack, world, state, pos, miner);
    }

    /**
     * Breadth-first walk over the 26 positions around each log, so diagonal branches count as
     * connected. Stops early if the axe breaks.
     */
    private void fellTree(class_1799 stack, class_1937 world, class_2338 start, class_1309 miner) {
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        // The origin is marked as seen, so it is never counted or queued a second time.
        visited.add(start);
        queue.add(start);
        int broken = 0;

        // Once damage breaks the axe the stack is empty, and felling stops.
        while (!queue.isEmpty() && broken < MAX_LOGS && !stack.method_7960()) {
            class_2338 current = queue.poll();
            // The 0,0,0 offset is the current log itself, already seen, so 26 neighbours are
            // checked.
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        class_2338 next = current.method_10069(x, y, z);
                        // Each position is read at most once, non-logs included.
                        if (!visited.add(next)) {
                            continue;
                        }
                        class_2680 nextState = world.method_8320(next);
                        // Limits are checked again here, so the count never passes MAX_LOGS within
                        // one neighbourhood, and a broken axe fells nothing more.
                        if (nextState.method_26164(class_3481.field_23210) && broken < MAX_LOGS && !stack.method_7960()) {
                            // Drops use the state read before removal, so they must come first.
                            class_2248.method_9497(nextState, world, next);
                            world.method_8650(next, false);
                            stack.method_7970(1, miner, miner.method_32326(stack));
                            broken++;
                            // Only logs are queued, so the walk spreads through logs and never
                            // through leaves or air.
                            queue.add(next);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Sends a player's unlocked tech ids, research points and optional last unlocked tech from server
 * to client. It uses a hand-written CODEC whose decode reads the fields in exactly the order
 * encode writes them.
 */
package nortero.corrosylva.network;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

// Custom payload for syncing tech tree data from server to client
public record TechTreeSyncPayload(Set<class_2960> unlockedTechs, int researchPoints, class_2960 lastUnlockedTech)
        implements class_8710 {

    public static final class_8710.class_9154<TechTreeSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("corrosylva", "tech_tree_sync"));

    /**
     * Wire layout is an int count, that many ids, an int for research points, then a boolean and
     * the last tech id only when the boolean is true; {a, b} with 5 points and no last tech
     * becomes 2, a, b, 5, false.
     */
    public static final class_9139<class_2540, TechTreeSyncPayload> CODEC = new class_9139<>() {
        @Override
        public TechTreeSyncPayload decode(class_2540 buf) {
            // Read unlocked techs
            int techCount = buf.readInt();
            // Decoded into a new HashSet, so the order in which encode iterated the set is not
            // kept, and duplicates cannot occur.
            Set<class_2960> techs = new HashSet<>();
            for (int i = 0; i < techCount; i++) {
                techs.add(buf.method_10810());
            }

            // Read research points
            int rp = buf.readInt();

            // Read last unlocked tech (nullable)
            class_2960 lastTech = buf.readBoolean() ? buf.method_10810() : null;

            return new TechTreeSyncPayload(techs, rp, lastTech);
        }

        @Override
        public void encode(class_2540 buf, TechTreeSyncPayload payload) {
            // Write unlocked techs
            buf.method_53002(payload.unlockedTechs.size());
            for (class_2960 tech : payload.unlockedTechs) {
                buf.method_10812(tech);
            }

            // Write research points
            buf.method_53002(payload.researchPoints);

            // Write last unlocked tech (nullable)
            buf.method_52964(payload.lastUnlockedTech != null);
            if (payload.lastUnlockedTech != null) {
                buf.method_10812(payload.lastUnlockedTech);
            }
        }
    };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

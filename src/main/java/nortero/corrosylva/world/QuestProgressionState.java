/*
 * Per-world saved data that tracks, for each player UUID, the current quest chapter and the set of
 * terminal ids that player has read. The chapter number picks a fixed objective position and a
 * display name from tables covering chapters 1 to 5. Every mutator marks the data dirty so the
 * maps are written on the next save, where they are stored as two compounds keyed by UUID string.
 */
package nortero.corrosylva.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

public class QuestProgressionState extends class_18 {
    /**
     * A player missing from this map counts as chapter 1, so nothing needs to be stored until a
     * player first advances.
     */
    private final Map<UUID, Integer> playerChapterProgress = new HashMap<>();
    /**
     * The sets may hold any ints, but hasReadAllTerminals checks only ids 1 through 5.
     */
    private final Map<UUID, Set<Integer>> playerTerminalsRead = new HashMap<>();

    // Fixed locations the player needs to discover in order
    private static final Map<Integer, class_2338> CHAPTER_LOCATIONS = new HashMap<>();
    static {
        CHAPTER_LOCATIONS.put(1, new class_2338(800, 70, -600));   // The Corroded Archive
        CHAPTER_LOCATIONS.put(2, new class_2338(1500, 60, 1200));  // The Dormant Forge
        CHAPTER_LOCATIONS.put(3, new class_2338(-2000, 60, -1800)); // The Sunken Refinery
        CHAPTER_LOCATIONS.put(4, new class_2338(500, 150, 2500));  // The Storm Spire
        CHAPTER_LOCATIONS.put(5, new class_2338(-3000, 70, 3000)); // The Quarantine Zone
    }

    /**
     * Loads the map stored under "quest_progression_state" or creates an empty one when no such
     * data exists yet.
     */
    public static QuestProgressionState getOrCreate(class_3218 world) {
        class_26 manager = world.method_17983();
        return manager.method_17924(
                new class_18.class_8645<>(
                        QuestProgressionState::new,
                        QuestProgressionState::fromNbt,
                        null
                ),
                "quest_progression_state"
        );
    }

    /**
     * A missing "players" or "terminals" compound reads as empty, so the state loads with no
     * players. A key that is not a valid UUID makes UUID.fromString throw and aborts the load.
     */
    public static QuestProgressionState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        QuestProgressionState state = new QuestProgressionState();

        class_2487 playersNbt = nbt.method_10562("players");
        for (String key : playersNbt.method_10541()) {
            UUID uuid = UUID.fromString(key);
            int chapter = playersNbt.method_10550(key);
            state.playerChapterProgress.put(uuid, chapter);
        }

        class_2487 terminalsNbt = nbt.method_10562("terminals");
        for (String key : terminalsNbt.method_10541()) {
            UUID uuid = UUID.fromString(key);
            // The stored int array becomes a set, so repeated ids collapse into one entry.
            int[] terminals = terminalsNbt.method_10561(key);
            Set<Integer> terminalSet = new HashSet<>();
            for (int terminal : terminals) {
                terminalSet.add(terminal);
            }
            state.playerTerminalsRead.put(uuid, terminalSet);
        }

        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2487 playersNbt = new class_2487();
        for (Map.Entry<UUID, Integer> entry : playerChapterProgress.entrySet()) {
            playersNbt.method_10569(entry.getKey().toString(), entry.getValue());
        }
        nbt.method_10566("players", playersNbt);

        class_2487 terminalsNbt = new class_2487();
        for (Map.Entry<UUID, Set<Integer>> entry : playerTerminalsRead.entrySet()) {
            // The array follows HashSet iteration order, so the saved order of ids is arbitrary
            // and has no meaning.
            int[] terminals = entry.getValue().stream().mapToInt(Integer::intValue).toArray();
            terminalsNbt.method_10539(entry.getKey().toString(), terminals);
        }
        nbt.method_10566("terminals", terminalsNbt);

        return nbt;
    }

    public int getPlayerChapter(class_3222 player) {
        return playerChapterProgress.getOrDefault(player.method_5667(), 1);
    }

    public void setPlayerChapter(class_3222 player, int chapter) {
        playerChapterProgress.put(player.method_5667(), chapter);
        method_80();
    }

    public void advancePlayerChapter(class_3222 player) {
        int current = getPlayerChapter(player);
        // There is no upper bound: advancing from chapter 5 stores 6, after which
        // getNextObjectiveLocation returns null and getCurrentObjectiveName returns "Unknown
        // Objective".
        setPlayerChapter(player, current + 1);
    }

    // Get the location the player should go to
    public class_2338 getNextObjectiveLocation(class_3222 player) {
        int chapter = getPlayerChapter(player);
        // Returns null for any chapter outside 1 to 5, so callers have to handle a missing
        // location.
        return CHAPTER_LOCATIONS.get(chapter);
    }

    // Get a human-readable description of current objective
    public String getCurrentObjectiveName(class_3222 player) {
        int chapter = getPlayerChapter(player);
        return switch (chapter) {
            case 1 -> "The Corroded Archive";
            case 2 -> "The Dormant Forge";
            case 3 -> "The Sunken Refinery";
            case 4 -> "The Storm Spire";
            case 5 -> "The Quarantine Zone";
            default -> "Unknown Objective";
        };
    }

    public void setTerminalRead(class_3222 player, int terminalId) {
        UUID uuid = player.method_5667();
        // The first read creates the player's set. Adding an id that is already present changes
        // nothing, but the data is still marked dirty.
        playerTerminalsRead.computeIfAbsent(uuid, k -> new HashSet<>()).add(terminalId);
        method_80();
    }

    public boolean hasReadTerminal(class_3222 player, int terminalId) {
        UUID uuid = player.method_5667();
        Set<Integer> terminals = playerTerminalsRead.get(uuid);
        return terminals != null && terminals.contains(terminalId);
    }

    public boolean hasReadAllTerminals(class_3222 player) {
        UUID uuid = player.method_5667();
        Set<Integer> terminals = playerTerminalsRead.get(uuid);
        if (terminals == null) return false;

        // Requires ids 1, 2, 3, 4 and 5 in particular, so a set such as {1, 2, 3, 4, 7} returns
        // false and extra ids are ignored.
        for (int i = 1; i <= 5; i++) {
            if (!terminals.contains(i)) return false;
        }
        return true;
    }

    public void resetTerminals(class_3222 player) {
        // Drops the player's whole set, so hasReadTerminal then returns false for every id, while
        // the chapter progress is left as it was.
        playerTerminalsRead.remove(player.method_5667());
        method_80();
    }
}

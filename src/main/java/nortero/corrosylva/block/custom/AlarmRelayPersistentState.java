package nortero.corrosylva.block.custom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * Persistent state to cache activation times for Alarm Relay blocks.
 */
public class AlarmRelayPersistentState extends class_18 {

    /**
     * Keyed by block position alone, so this map holds one time per position per world and is
     * never shared between dimensions.
     */
    private final Map<class_2338, Long> activationTimes = new HashMap<>();

    /**
     * Gets or creates the persistent state for the given server world.
     */
    public static AlarmRelayPersistentState getOrCreate(class_3218 world) {
        class_26 manager = world.method_17983();
        // The state is stored under the save file name "alarm_relay_state" and is created empty
        // the first time it is asked for.
        return manager.method_17924(
                new class_18.class_8645<>(
                        AlarmRelayPersistentState::new,
                        AlarmRelayPersistentState::fromNbt,
                        null
                ),
                "alarm_relay_state"
        );
    }

    public static AlarmRelayPersistentState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        AlarmRelayPersistentState state = new AlarmRelayPersistentState();

        // An absent or mistyped list yields an empty state instead of an error.
        if (nbt.method_10573("activationTimes", 9)) { // 9 = List
            class_2499 list = nbt.method_10554("activationTimes", 10); // 10 = Compound

            for (int i = 0; i < list.size(); i++) {
                class_2487 entry = list.method_10602(i);

                // Check all required keys exist
                if (entry.method_10545("x") && entry.method_10545("y") && entry.method_10545("z") && entry.method_10545("time")) {
                    int x = entry.method_10550("x");
                    int y = entry.method_10550("y");
                    int z = entry.method_10550("z");
                    long time = entry.method_10537("time");

                    class_2338 pos = new class_2338(x, y, z);
                    state.activationTimes.put(pos, time);
                }
            }
        }

        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();

        // Every stored time is written each save; there is no count limit and no ordering between
        // entries.
        for (Map.Entry<class_2338, Long> entry : activationTimes.entrySet()) {
            class_2338 pos = entry.getKey();
            long time = entry.getValue();

            class_2487 entryNbt = new class_2487();
            entryNbt.method_10569("x", pos.method_10263());
            entryNbt.method_10569("y", pos.method_10264());
            entryNbt.method_10569("z", pos.method_10260());
            entryNbt.method_10544("time", time);

            list.add(entryNbt);
        }

        nbt.method_10566("activationTimes", list);
        return nbt;
    }

    /**
     * Gets the cached activation time for a relay at the given position.
     * Returns null if no activation time is cached.
     */
    public Long getActivationTime(class_2338 pos) {
        return activationTimes.get(pos);
    }

    /**
     * Sets the activation time for a relay at the given position.
     */
    public void setActivationTime(class_2338 pos, long time) {
        this.activationTimes.put(pos, time);
        // Marking dirty is what makes the game save this state; without it a new time would be
        // lost on reload.
        this.method_80(); // Important! Tell the game to save the changes
    }

    /**
     * Removes the cached activation time for a relay.
     */
    public void clearActivationTime(class_2338 pos) {
        if (this.activationTimes.remove(pos) != null) {
            this.method_80(); // Only mark dirty if something actually changed
        }
    }
}

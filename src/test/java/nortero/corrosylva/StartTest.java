/*
 * Boots a fresh game and counts how many entries in the corrosylva namespace each of seven
 * registries holds. Then the smogstorm command runs status, start and start again, checking the
 * idle, started and already-active messages.
 */
package nortero.corrosylva;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.StreamSupport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    /**
     * Walks every value in the registry and keeps those whose id, read through method_10221 then
     * method_12836, is "corrosylva".
     */
    private static long modEntries(class_2378<?> registry) {
        return StreamSupport.stream(registry.spliterator(), false)
                .filter(value -> registry.method_10221(cast(value)).method_12836().equals("corrosylva")).count();
    }

    /**
     * The registry is typed with a wildcard, so a value can only be passed back to method_10221
     * through this unchecked cast. T is inferred at the call.
     */
    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    @Test
    void loadRegistersTheModAndTheConsoleRunsItsCommands() throws Exception {
        Game game = new Game();
        assertEquals(63, modEntries(class_7923.field_41175));
        // Written as 36 + 60: the 36 entries of the mod's creative tab and 60 more.
        assertEquals(36 + 60, modEntries(class_7923.field_41178));
        assertEquals(5, modEntries(class_7923.field_41174));
        assertEquals(3, modEntries(class_7923.field_41180));
        assertEquals(3, modEntries(class_7923.field_41187));
        assertEquals(4, modEntries(class_7923.field_41181));
        assertEquals(2, modEntries(class_7923.field_41177));

        // The second start must fail, because the first storm is still active.
        List<String> out = game.run("/smogstorm status", "/smogstorm start", "/smogstorm start");
        assertTrue(out.contains("[chat] No smog storm is currently active."), out::toString);
        assertTrue(out.contains("[chat] Smog storm started!"), out::toString);
        assertTrue(out.contains("[error] A smog storm is already active!"), out::toString);
    }
}

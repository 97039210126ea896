/*
 * Checks the mod's generated data in two ways. It runs the loader in datagen mode into a temporary
 * directory and reads back the files it writes, then runs a Game to see the same advancement and
 * loot data take effect in play. The first test captures standard output so the printed file count
 * can be matched against a walk of the output directory. It then counts files per data folder and
 * inspects chosen JSON trees.
 */
package nortero.corrosylva;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.impl.launch.Launcher;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataTest {
    /**
     * Counts regular files at any depth under dir, leaving directories out; try-with-resources
     * closes the walk's stream.
     */
    private static long files(Path dir) throws Exception {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).count();
        }
    }

    /**
     * Resolves file against dir and parses it as one JSON object; it throws if the file is missing
     * or is not an object.
     */
    private static JsonObject json(Path dir, String file) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve(file))).getAsJsonObject();
    }

    // J58 (and J59: no feature is bootstrapped, so no worldgen file): the loader's datagen mode writes the providers' files.
    @Test
    void j58DatagenModeWritesTheProvidersFiles() throws Exception {
        Path dir = Files.createTempDirectory("corrosylva-datagen");
        // System.out is swapped for a buffer so the datagen summary line can be matched; the
        // finally block restores it even if the launcher throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[]{"--datagen", dir.toString()});
        } finally {
            System.setOut(stdout);
        }
        // The printed count has to equal every file under dir, so files written outside the
        // folders counted below still count here.
        assertTrue(printed.toString().contains("Data generation wrote " + files(dir) + " files"), printed::toString);
        assertEquals(16, files(dir.resolve("data/corrosylva/recipe")));
        assertEquals(53, files(dir.resolve("data/corrosylva/loot_table/blocks")));
        assertEquals(16, files(dir.resolve("data/minecraft/advancement/corrosylva")));
        assertFalse(Files.exists(dir.resolve("data/corrosylva/worldgen")));

        assertTrue(json(dir, "data/corrosylva/tags/block/tunneler_breakable.json").getAsJsonArray("values").contains(new JsonPrimitive("minecraft:stone")));
        assertTrue(json(dir, "data/corrosylva/recipe/charged_burst_sword.json").getAsJsonObject("key").toString().contains("\"corrosylva:burst_sword\""));
        JsonObject pool = json(dir, "data/corrosylva/loot_table/blocks/bleached_coral.json").getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("corrosylva:bleached_coral_branch", pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        // The pool's first function sets a count with min and max both 4.0, so the block drops
        // exactly four branches.
        JsonObject count = pool.getAsJsonArray("functions").get(0).getAsJsonObject().getAsJsonObject("count");
        assertEquals(4.0, count.get("min").getAsDouble());
        assertEquals(4.0, count.get("max").getAsDouble());
        assertEquals("minecraft:impossible", json(dir, "data/minecraft/advancement/corrosylva/chrono_reaver_overload.json")
                .getAsJsonObject("criteria").getAsJsonObject("temporal_overload").get("trigger").getAsString());
        // The datagen run must not have queued any biome feature.
        assertTrue(BiomeModifications.FEATURES.isEmpty());
    }

    // J58: the running game uses the same providers: an advancement the mod grants by id, block loot tables.
    @Test
    void j58RuntimeGrantsProviderAdvancementsAndDropsProviderLoot() throws Exception {
        Game game = new Game();
        // Twenty ticks follow each teleport so the server can act on the new position before the
        // output is checked.
        List<String> out = game.run("/tp 0 80 0", "/tick 20", "/tp 844 80 -585", "/tick 20");
        assertTrue(out.contains("[advancement] Forgotten Knowledge"), out::toString);
        assertTrue(out.contains("[chat] Player has reached the goal [Forgotten Knowledge]"), out::toString);

        // toxic_fern's table drops 1-2 toxic leaves and never the fern; vanilla oak_log has no table and drops itself.
        out = game.run("/setblock ~ ~-1 ~ corrosylva:toxic_fern", "break ~ ~-1 ~",
                "/setblock ~ ~-1 ~ minecraft:oak_log", "break ~ ~-1 ~", "/tick 5", "/data get entity");
        // The last output line is the player's data, which holds the items picked up from both
        // breaks.
        String player = out.get(out.size() - 1);
        // The pattern count:[12] accepts either one or two toxic leaves.
        assertTrue(player.matches(".*\\{id:\"corrosylva:toxic_leaf\",count:[12],.*") && !player.contains("toxic_fern")
                && player.contains("{id:\"minecraft:oak_log\",count:1,"), player);
    }
}

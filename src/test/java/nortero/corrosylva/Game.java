package nortero.corrosylva;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.ConsoleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Starts the program as the README does (loader, entrypoints, mixins, console host) on a fresh world folder. */
final class Game {
    final List<String> out = new ArrayList<>();
    final Path dir;
    ConsoleHost host;

    Game() throws Exception {
        this(Files.createTempDirectory("corrosylva-world"));
    }

    Game(Path dir) throws Exception {
        Launcher.boot();
        this.dir = dir;
        host = new ConsoleHost(dir, out::add);
    }

    /** Types each line at the console and returns what the game printed meanwhile. */
    List<String> run(String... lines) {
        // Output keeps growing across calls and restarts, so only lines added after this index
        // belong to this call.
        int from = out.size();
        for (String line : lines) {
            host.handle(line);
        }
        // Copied because subList is a view of out; once out grows, reading that view would throw.
        return new ArrayList<>(out.subList(from, out.size()));
    }

    /** What /data get block shows at x y z. */
    String block(String xyz) {
        return last(run("/data get block " + xyz));
    }

    static String last(List<String> out) {
        // Throws IndexOutOfBoundsException when nothing was printed.
        return out.get(out.size() - 1);
    }

    /** How many printed lines are exactly this line. */
    static long count(List<String> out, String line) {
        return out.stream().filter(line::equals).count();
    }

    /** Stops the game (saving the world) and starts it again on the same folder. */
    Game restart() throws Exception {
        host.stop();
        // The new host reuses out and dir, so a restarted game keeps appending to the same log and
        // loads the saved world.
        host = new ConsoleHost(dir, out::add);
        return this;
    }
}

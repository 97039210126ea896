// Stand-in for Minecraft's single-player game: one server world and the op player "Player", driven from standard input.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import java.util.function.Consumer;

public final class ConsoleHost {
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_2170 commands;
    private boolean stopped;

    /** Starts the server on this world folder, registers the commands and joins "Player"; all output goes to out. */
    public ConsoleHost(Path worldDir, Consumer<String> out) {
        class_3222.OUTPUT = (p, line) -> out.accept(line);
        class_2168.CONSOLE = out;
        // Vanilla content lives in static fields: load it before the first world exists.
        Object[] vanilla = {class_2246.field_10124, class_1802.field_8162, class_1294.field_5924, class_1299.field_6051};
        server = new MinecraftServer(worldDir);
        server.method_3786();
        commands = new class_2170(class_2170.class_5364.field_25419, class_7157.of(class_7923.LOOKUP));
        registerVanillaCommands();
        class_3218 world = server.method_30002();
        String name = "Player";
        player = new class_3222(server, world,
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        server.method_3760().method_14570(player);
    }

    private void registerVanillaCommands() {
        var dispatcher = commands.method_9235();
        dispatcher.register(class_2170.method_9247("tick").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("ticks", IntegerArgumentType.integer(1)).executes(ctx -> {
                    int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                    tick(ticks);
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Ran " + ticks + " ticks"), false);
                    return ticks;
                })));
        dispatcher.register(class_2170.method_9247("stop").requires(s -> s.method_9259(4)).executes(ctx -> {
            stop();
            return 1;
        }));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks && !stopped; i++) {
            server.method_3748(() -> true);
        }
    }

    /** Saves the world and quits. */
    public void stop() {
        if (!stopped) {
            stopped = true;
            server.method_3782();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    /** One line of console input. */
    public void handle(String line) {
        line = line.strip();
        if (line.isEmpty() || stopped) {
            return;
        }
        if (line.startsWith("server ")) {
            commands.method_44252(new class_2168(server, server.method_30002(), null, 4), line.substring(7).strip());
        } else if (line.startsWith("/")) {
            commands.method_44252(new class_2168(server, player.method_51469(), player, 4), line);
        } else {
            class_3222.OUTPUT.accept(player, "[error] Unknown input: " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = new ConsoleHost(Path.of(args.length > 0 ? args[0] : "run/world"), System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !host.isStopped() && (line = in.readLine()) != null; ) {
            host.handle(line);
            System.out.flush();
        }
        host.stop();
    }
}

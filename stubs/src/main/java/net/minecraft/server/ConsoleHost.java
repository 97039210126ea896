// Stand-in for Minecraft's single-player game: one server world and the op player "Player", driven from standard input.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.*;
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
    public final class_3225 interactions;
    public final class_310 client = new class_310();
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
        interactions = new class_3225(player);
        client.server = server;
        client.field_1687 = new class_638(class_1937.field_25179);
        client.field_1724 = new class_746(client.field_1687, player.method_7334());
        class_746.OUTPUT = out;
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
        vanilla("give", (ctx, a) -> {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id(a[0])), a.length > 1 ? Integer.parseInt(a[1]) : 1);
            String name = stack.method_7964().getString();
            int count = stack.method_7947();
            if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
            return "Gave " + count + " [" + name + "] to " + player.method_5477().getString();
        });
        vanilla("setblock", (ctx, a) -> {
            class_2338 pos = pos(a, 0);
            player.method_51469().method_8501(pos, state(a[3]));
            return "Changed the block at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260();
        });
        vanilla("summon", (ctx, a) -> {
            class_1297 entity = class_7923.field_41177.method_10223(id(a[0])).method_5883(player.method_51469());
            entity.method_5808(coord(a, 1, player.method_23317()), coord(a, 2, player.method_23318()), coord(a, 3, player.method_23321()), 0, 0);
            player.method_51469().method_8649(entity);
            return "Summoned new " + entity.method_5477().getString();
        });
        vanilla("tp", (ctx, a) -> {
            player.method_5808(coord(a, 0, player.method_23317()), coord(a, 1, player.method_23318()), coord(a, 2, player.method_23321()),
                    a.length > 3 ? Float.parseFloat(a[3]) : player.method_36454(), a.length > 4 ? Float.parseFloat(a[4]) : player.method_36455());
            return "Teleported " + player.method_5477().getString() + " to " + player.method_19538();
        });
        vanilla("effect", (ctx, a) -> {
            if (a[0].equals("clear")) {
                for (class_1291 effect : class_7923.field_41174) player.method_6016(class_7923.field_41174.method_47983(effect));
                return "Removed every effect from " + player.method_5477().getString();
            }
            class_6880<class_1291> effect = class_7923.field_41174.method_47983(class_7923.field_41174.method_10223(id(a[1])));
            player.method_6092(new class_1293(effect, (a.length > 2 ? Integer.parseInt(a[2]) : 30) * 20, a.length > 3 ? Integer.parseInt(a[3]) : 0));
            return "Applied effect " + id(a[1]) + " to " + player.method_5477().getString();
        });
        vanilla("kill", (ctx, a) -> {
            int killed = 0;
            for (class_1297 entity : new java.util.ArrayList<>(player.method_51469().entities)) {
                if (a.length == 0 ? entity == player : class_7923.field_41177.method_10221(entity.method_5864()).equals(id(a[0]))) {
                    entity.method_5643(player.method_51469().method_48963().outOfWorld(), Float.MAX_VALUE);
                    killed++;
                }
            }
            return "Killed " + killed + " entities";
        });
        vanilla("data", (ctx, a) -> a[1].equals("block")
                ? String.valueOf(player.method_51469().method_8321(pos(a, 2)) == null ? player.method_51469().method_8320(pos(a, 2))
                    : player.method_51469().method_8321(pos(a, 2)).method_38244(server.registries))
                : player.method_5647(new class_2487()).toString());
        dispatcher.register(class_2170.method_9247("stop").requires(s -> s.method_9259(4)).executes(ctx -> {
            stop();
            return 1;
        }));
    }

    interface Vanilla {
        String run(CommandContext<class_2168> ctx, String[] args) throws Exception;
    }

    /** A vanilla command as the host has it: its arguments after the name, with feedback to the source. */
    private void vanilla(String name, Vanilla body) {
        commands.method_9235().register(class_2170.method_9247(name).requires(s -> s.method_9259(2))
                .executes(ctx -> runVanilla(ctx, body, new String[0]))
                .then(class_2170.method_9244("args", StringArgumentType.greedyString())
                        .executes(ctx -> runVanilla(ctx, body, StringArgumentType.getString(ctx, "args").trim().split("\\s+")))));
    }

    private static int runVanilla(CommandContext<class_2168> ctx, Vanilla body, String[] args) {
        try {
            String feedback = body.run(ctx, args);
            ctx.getSource().method_9226(() -> class_2561.method_43470(feedback), false);
            return 1;
        } catch (Exception e) {
            ctx.getSource().method_9213(class_2561.method_43470("Invalid command arguments: " + String.join(" ", args)));
            return 0;
        }
    }

    private static class_2960 id(String id) {
        return class_2960.method_12829(id.contains(":") ? id : "minecraft:" + id);
    }

    /** A coordinate; "~" and "~n" are relative to base. */
    private static double coord(String[] a, int i, double base) {
        if (a.length <= i) return base;
        return a[i].startsWith("~") ? base + (a[i].length() > 1 ? Double.parseDouble(a[i].substring(1)) : 0) : Double.parseDouble(a[i]);
    }

    private class_2338 pos(String[] a, int i) {
        return class_2338.method_49638(new class_243(coord(a, i, player.method_23317()), coord(a, i + 1, player.method_23318()), coord(a, i + 2, player.method_23321())));
    }

    /** A block state as "id[prop=value,...]". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 state(String text) {
        int bracket = text.indexOf('[');
        class_2248 block = class_7923.field_41175.method_10223(id(bracket < 0 ? text : text.substring(0, bracket)));
        class_2680 state = block.method_9564();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] kv = pair.split("=");
                for (class_2769 property : state.method_11656().keySet()) {
                    if (property.method_11899().equals(kv[0])) {
                        for (Object value : property.method_11898()) {
                            if (property.method_11901((Comparable) value).equals(kv[1])) state = state.method_11657(property, (Comparable) value);
                        }
                    }
                }
            }
        }
        return state;
    }

    private class_1297 nearest(String type) {
        class_1297 best = null;
        for (class_1297 entity : player.method_51469().entities) {
            if (entity != player && !entity.method_31481() && class_7923.field_41177.method_10221(entity.method_5864()).equals(id(type))
                    && (best == null || entity.method_5858(player) < best.method_5858(player))) best = entity;
        }
        return best;
    }

    /** Player input that vanilla has no command for. */
    private void input(String verb, String[] a) {
        class_3218 world = player.method_51469();
        switch (verb) {
            case "slot" -> player.method_31548().field_7545 = Integer.parseInt(a[0]);
            case "sneak" -> player.method_5660(a[0].equals("on"));
            case "use" -> interactions.method_14256(player, world, player.method_6047(), class_1268.field_5808);
            case "release" -> player.method_6075();
            case "useon" -> {
                class_2338 pos = pos(a, 0);
                class_2350 side = a.length > 3 ? class_2350.valueOf(a[3].toUpperCase()) : class_2350.field_11036;
                class_3965 hit = new class_3965(class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5), side, pos, false);
                interactions.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
            }
            case "attack", "interact" -> {
                class_1297 target = nearest(a[0]);
                if (target == null) class_3222.OUTPUT.accept(player, "[error] No " + a[0] + " nearby");
                else if (verb.equals("attack")) player.method_7324(target);
                else target.method_5688(player, class_1268.field_5808);
            }
            case "break" -> interactions.method_14266(pos(a, 0));
            case "close" -> player.method_7346();
            case "render" -> {
                class_332.RECORDED.clear();
                client.render(a.length > 1 ? Integer.parseInt(a[0]) : 0, a.length > 1 ? Integer.parseInt(a[1]) : 0);
                for (String line : class_332.RECORDED) class_3222.OUTPUT.accept(player, "[draw] " + line);
                class_332.RECORDED.clear();
            }
            default -> class_3222.OUTPUT.accept(player, "[error] Unknown input: " + verb);
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks && !stopped; i++) {
            server.method_3748(() -> true);
            client.method_1574();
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
            String[] words = line.split("\\s+");
            try {
                input(words[0], java.util.Arrays.copyOfRange(words, 1, words.length));
            } catch (RuntimeException e) {
                class_3222.OUTPUT.accept(player, "[error] Invalid input: " + line + " (" + e + ")");
            }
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

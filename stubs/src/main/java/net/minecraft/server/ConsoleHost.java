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

/**
 * Unlike Minecraft, whose integrated server ticks on its own thread, everything here runs on the
 * caller's thread in lockstep. One tick is one server tick, then a copy of the server's state to
 * the client, then one client tick, and nothing moves between input lines.
 */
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
        ServerData.load(server);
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
        syncClient();
    }

    /** What the server sends its client, handed over in place: the blocks and entities seen (the client player standing
     *  for its server player), the time, and the player's position, inventory, open handler; effects as copies. */
    private void syncClient() {
        class_638 world = client.field_1687;
        class_746 me = client.field_1724;
        class_3218 from = player.method_51469();
        world.blocks.clear();
        world.blocks.putAll(from.blocks);
        world.entities.clear();
        for (class_1297 entity : from.entities) world.entities.add(entity == player ? me : entity);
        world.setTime(from.method_8510());
        me.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        for (int i = 0; i < me.method_31548().method_5439(); i++) me.method_31548().method_5447(i, player.method_31548().method_5438(i));
        me.method_31548().field_7545 = player.method_31548().field_7545;
        me.field_7512 = player.field_7512;
        for (class_1293 effect : new java.util.ArrayList<>(me.method_6026())) {
            if (!player.method_6059(effect.method_5579())) me.method_6016(effect.method_5579());
        }
        // An effect the server added or changed arrives as the client's own copy, which the client then counts down.
        for (class_1293 effect : player.method_6026()) {
            class_1293 mine = me.method_6112(effect.method_5579());
            if (mine == null || mine.method_5578() != effect.method_5578() || mine.method_5584() != effect.method_5584()) {
                me.method_6016(effect.method_5579());
                me.method_6092(new class_1293(effect));
            }
        }
    }

    private void registerVanillaCommands() {
        var dispatcher = commands.method_9235();
        // Unlike vanilla's /tick, which takes subcommands such as step or freeze, /tick n runs n
        // such ticks before it returns; for example, /tick 20 runs twenty.
        dispatcher.register(class_2170.method_9247("tick").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("ticks", IntegerArgumentType.integer(1)).executes(ctx -> {
                    int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                    tick(ticks);
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Ran " + ticks + " ticks"), false);
                    return ticks;
                })));
        // Unlike vanilla's /give, there is no target argument: the first word is the item, the
        // optional second is its count, and the stack always goes to the player.
        vanilla("give", (ctx, a) -> {
            class_1799 stack = new class_1799(entry(class_7923.field_41178, a[0]), a.length > 1 ? Integer.parseInt(a[1]) : 1);
            String name = stack.method_7964().getString();
            int count = stack.method_7947();
            if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
            return "Gave " + count + " [" + name + "] to " + player.method_5477().getString();
        });
        vanilla("setblock", (ctx, a) -> {
            class_2338 pos = pos(a, 0);
            // Any mode word after the block, such as keep or destroy, is ignored.
            class_2680 state = state(a[3]);
            // As vanilla's /setblock: set with flag 2, then update the neighbours naming the new block.
            player.method_51469().method_8652(pos, state, 2);
            player.method_51469().method_8452(pos, state.method_26204());
            return "Changed the block at " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260();
        });
        // Unlike vanilla's /fill, there is no limit on the volume and any mode word is ignored; a
        // block counts as filled when method_8501 returns true.
        vanilla("fill", (ctx, a) -> {
            class_2338 from = pos(a, 0), to = pos(a, 3);
            int filled = 0;
            for (int x = Math.min(from.method_10263(), to.method_10263()); x <= Math.max(from.method_10263(), to.method_10263()); x++)
                for (int y = Math.min(from.method_10264(), to.method_10264()); y <= Math.max(from.method_10264(), to.method_10264()); y++)
                    for (int z = Math.min(from.method_10260(), to.method_10260()); z <= Math.max(from.method_10260(), to.method_10260()); z++)
                        if (player.method_51469().method_8501(new class_2338(x, y, z), state(a[6]))) filled++;
            return "Successfully filled " + filled + " block(s)";
        });
        vanilla("summon", (ctx, a) -> {
            class_1297 entity = entry(class_7923.field_41177, a[0]).method_5883(player.method_51469());
            if (a.length > 4) entity.method_5651(class_2522.method_10718(String.join(" ", java.util.Arrays.copyOfRange(a, 4, a.length))));
            entity.method_5808(coord(a, 1, player.method_23317()), coord(a, 2, player.method_23318()), coord(a, 3, player.method_23321()), 0, 0);
            player.method_51469().method_8649(entity);
            return "Summoned new " + entity.method_5477().getString();
        });
        // Only randomTickSpeed is accepted; any other rule name throws and is reported as invalid
        // arguments.
        vanilla("gamerule", (ctx, a) -> {
            if (!a[0].equals("randomTickSpeed")) throw new IllegalArgumentException(a[0]);
            player.method_51469().randomTickSpeed = Integer.parseInt(a[1]);
            return "Gamerule randomTickSpeed is now set to: " + a[1];
        });
        // Only "~" relative coordinates are read, so "^" ones fail to parse, and no target is
        // taken: the player always moves.
        vanilla("tp", (ctx, a) -> {
            player.method_5808(coord(a, 0, player.method_23317()), coord(a, 1, player.method_23318()), coord(a, 2, player.method_23321()),
                    a.length > 3 ? Float.parseFloat(a[3]) : player.method_36454(), a.length > 4 ? Float.parseFloat(a[4]) : player.method_36455());
            return "Teleported " + player.method_5477().getString() + " to " + player.method_19538();
        });
        // Any first word other than clear is taken as give. Clear removes every effect from the
        // player whatever target follows, and the feedback names an effect by its id rather than
        // by vanilla's display name.
        vanilla("effect", (ctx, a) -> {
            if (a[0].equals("clear")) {
                for (class_1291 effect : class_7923.field_41174) player.method_6016(class_7923.field_41174.method_47983(effect));
                return "Removed every effect from " + player.method_5477().getString();
            }
            if (a[1].startsWith("@")) a = java.util.Arrays.copyOfRange(a, 1, a.length); // the target: always the player
            class_6880<class_1291> effect = class_7923.field_41174.method_47983(entry(class_7923.field_41174, a[1]));
            player.method_6092(new class_1293(effect, (a.length > 2 ? Integer.parseInt(a[2]) : 30) * 20, a.length > 3 ? Integer.parseInt(a[3]) : 0));
            return "Applied effect " + id(a[1]) + " to " + player.method_5477().getString();
        });
        vanilla("attribute", (ctx, a) -> {
            // attribute <@s|entity type> <attribute> get: the value with every modifier applied.
            class_1309 target = (class_1309) (a[0].equals("@s") ? player : nearest(a[0]));
            class_1320 attribute = class_7923.field_41190.method_10223(id(a[1]));
            return "Value of attribute " + id(a[1]) + " for " + target.method_5477().getString() + " is "
                    + class_332.num(target.method_45325(class_7923.field_41190.method_47983(attribute)));
        });
        vanilla("loot", (ctx, a) -> { // loot give <target-ignored> loot <table>
            if (!a[0].equals("give") || !a[2].equals("loot")) throw new IllegalArgumentException(a[0]);
            class_2960 table = id(a[3]);
            java.util.List<class_1799> stacks = ServerData.lootTable(class_5321.method_29179(class_7924.field_50079, table))
                    .generateLoot(new class_47(player.method_51469().field_9229, null, class_1799.field_8037, null));
            String feedback = stacks.size() == 1 ? "Dropped " + stacks.get(0).method_7947() + " [" + stacks.get(0).method_7964().getString() + "]"
                    : "Dropped " + stacks.size() + " items";
            for (class_1799 stack : stacks) if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
            return feedback + " from loot table " + table;
        });
        vanilla("team", (ctx, a) -> {
            class_268 team = server.method_3845().method_1153(a[1]); // team list <team>
            if (!a[0].equals("list") || team == null) throw new IllegalArgumentException(a[1]);
            return team.players.isEmpty() ? "Team [" + team.name + "] has no members"
                    : "Team [" + team.name + "] has " + team.players.size() + " members: " + String.join(", ", team.players);
        });
        // Unlike vanilla's /kill, each match takes out-of-world damage instead of going through
        // the kill method, and it counts as killed whether or not it died. A type name matches
        // every entity of that type, the player included.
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
                : (a.length > 2 && !a[2].equals("@s") ? nearest(a[2]) : player).method_5647(new class_2487()).toString());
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
        // Unlike vanilla's typed arguments, everything after the name is one greedy string split
        // on whitespace, so any bad argument yields only runVanilla's single invalid-arguments
        // error.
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

    /** The entry an id names; an unknown id is refused, as vanilla's arguments refuse it. */
    private static <T> T entry(class_2378<T> registry, String text) {
        if (!registry.method_10250(id(text))) throw new IllegalArgumentException("Unknown id: " + text);
        return registry.method_10223(id(text));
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
        // Unlike vanilla's block parser, this one skips an unknown property name or value
        // silently, leaving that property at its default.
        int bracket = text.indexOf('[');
        class_2248 block = entry(class_7923.field_41175, bracket < 0 ? text : text.substring(0, bracket));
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
            case "sprint" -> player.method_5728(a[0].equals("on"));
            // Sets a flat upward velocity of 0.42, without vanilla's jump-boost or jump-strength
            // scaling or the forward push when sprinting.
            case "jump" -> { if (player.method_24828()) player.method_18800(player.method_18798().field_1352, 0.42, player.method_18798().field_1350); }
            case "use" -> interactions.method_14256(player, world, player.method_6047(), class_1268.field_5808);
            case "release" -> player.method_6075();
            case "useon" -> {
                class_2338 pos = pos(a, 0);
                class_2350 side = a.length > 3 ? java.util.Arrays.stream(class_2350.values()).filter(d -> d.method_15434().equals(a[3])).findFirst().orElseThrow() : class_2350.field_11036;
                class_3965 hit = new class_3965(class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5), side, pos, false);
                interactions.method_14262(player, world, player.method_6047(), class_1268.field_5808, hit);
            }
            case "attack", "interact" -> {
                class_1297 target = nearest(a[0]);
                if (target == null) class_3222.OUTPUT.accept(player, "[error] No " + a[0] + " nearby");
                else if (verb.equals("attack")) player.method_7324(target);
                else target.method_5688(player, class_1268.field_5808);
            }
            case "craft" -> craft(id(a[0]));
            case "tab" -> {
                if (a.length == 0) for (class_1761 tab : class_7923.field_44687) say("[tab] " + class_7923.field_44687.method_10221(tab));
                else {
                    class_1761 tab = class_7923.field_44687.method_10223(id(a[0]));
                    tab.method_47306(new class_1761.class_8128(new class_7699(), false, class_7923.LOOKUP));
                    say("[tab] " + tab.method_7737().getString() + ": " + tab.method_47313().size() + " entries");
                    for (class_1799 stack : tab.method_47313()) say("[tab] " + stack);
                }
            }
            case "tooltip" -> {
                for (class_2561 line : player.method_6047().method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41071)) say("[tooltip] " + line.getString());
            }
            case "break" -> interactions.method_14266(pos(a, 0));
            case "hit" -> interactions.startBreaking(pos(a, 0));
            case "close" -> {
                // Esc: the open screen closes itself (a handled screen then closes its handler); else the handler alone.
                if (client.field_1755 != null) client.field_1755.method_25419();
                else player.method_7346();
            }
            case "mouse" -> mouse(a);
            case "title" -> client.method_1507(new class_442());
            case "render" -> {
                class_332.RECORDED.clear();
                syncClient();
                client.render(a.length > 1 ? Integer.parseInt(a[0]) : 0, a.length > 1 ? Integer.parseInt(a[1]) : 0);
                for (String line : class_332.RECORDED) class_3222.OUTPUT.accept(player, "[draw] " + line);
                class_332.RECORDED.clear();
            }
            case "click" -> {
                // A click on slot n of the open screen (the click packet the server handles): left takes/places the stack,
                // right halves/places one, shift moves it across.
                java.util.List<String> opts = java.util.Arrays.asList(a);
                // The click goes straight to the handler, skipping the checks the server makes on
                // a click packet, such as the spectator and slot-validity checks.
                if (player.field_7512 == null) say("[error] No screen open");
                else player.field_7512.method_7593(Integer.parseInt(a[0]), opts.contains("right") ? 1 : 0,
                        opts.contains("shift") ? class_1713.field_7794 : class_1713.field_7790, player);
            }
            default -> class_3222.OUTPUT.accept(player, "[error] Unknown input: " + verb);
        }
    }

    /** Mouse input in the open screen: click x y [button] | drag x y dx dy [button] | scroll x y amount. */
    private void mouse(String[] a) {
        class_437 screen = client.field_1755;
        if (screen == null) {
            class_3222.OUTPUT.accept(player, "[error] No screen open");
            return;
        }
        double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]);
        syncClient();
        // The cursor moves there first: one frame of the screen is drawn (unprinted), as the client draws every frame.
        screen.method_25394(new class_332(), (int) x, (int) y, 1.0F);
        class_332.RECORDED.clear();
        switch (a[0]) {
            case "click" -> {
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                screen.method_25402(x, y, button);
                screen.method_25406(x, y, button);
            }
            case "drag" -> {
                double dx = Double.parseDouble(a[3]), dy = Double.parseDouble(a[4]);
                int button = a.length > 5 ? Integer.parseInt(a[5]) : 0;
                screen.method_25402(x, y, button);
                // One drag call carries the whole offset, where the real client reports one call
                // per cursor move.
                screen.method_25403(x + dx, y + dy, button, dx, dy);
                screen.method_25406(x + dx, y + dy, button);
            }
            case "scroll" -> screen.method_25401(x, y, 0, Double.parseDouble(a[3]));
            default -> class_3222.OUTPUT.accept(player, "[error] Unknown mouse input: " + a[0]);
        }
    }

    private void say(String line) {
        class_3222.OUTPUT.accept(player, line);
    }

    /** Crafts a recipe by id from the inventory as the crafting grid does: one item per filled cell, remainders back, result given. */
    private void craft(class_2960 id) {
        com.google.gson.JsonObject recipe = ServerData.recipe(id);
        if (recipe == null) {
            say("[error] Unknown recipe: " + id);
            return;
        }
        java.util.List<com.google.gson.JsonObject> cells = new java.util.ArrayList<>();
        // Unlike the crafting grid, this does not check the shape: each non-space cell only needs
        // one matching item anywhere in the main inventory, so position in the pattern does not
        // matter.
        if (recipe.has("pattern")) {
            for (var row : recipe.getAsJsonArray("pattern"))
                for (char c : row.getAsString().toCharArray()) if (c != ' ') cells.add(recipe.getAsJsonObject("key").getAsJsonObject(String.valueOf(c)));
        } else {
            for (var cell : recipe.getAsJsonArray("ingredients")) cells.add(cell.getAsJsonObject());
        }
        class_2371<class_1799> main = player.method_31548().field_7547;
        int[] taken = new int[main.size()];
        java.util.List<Integer> slots = new java.util.ArrayList<>();
        for (com.google.gson.JsonObject cell : cells) {
            int slot = 0;
            while (slot < main.size() && !(main.get(slot).method_7947() > taken[slot] && matches(cell, main.get(slot)))) slot++;
            if (slot == main.size()) {
                say("[error] Missing ingredient " + cell + " for " + id);
                return;
            }
            taken[slot]++;
            slots.add(slot);
        }
        java.util.List<class_1799> remainders = new java.util.ArrayList<>();
        for (int slot : slots) {
            class_1799 stack = main.get(slot);
            if (stack.method_7909().method_7857()) remainders.add(stack.method_7909().getRecipeRemainder(stack.method_46651(1)));
            stack.method_7934(1);
        }
        com.google.gson.JsonObject out = recipe.getAsJsonObject("result");
        class_1799 result = new class_1799(class_7923.field_41178.method_10223(id(out.get("id").getAsString())), out.get("count").getAsInt());
        result.method_7909().method_54465(result, player.method_51469(), player);
        say("[craft] Crafted " + result);
        for (class_1799 remainder : remainders) {
            if (remainder.method_7960()) continue;
            say("[craft] Left in the grid: " + remainder + (remainder.method_7963() ? " (damage " + remainder.method_7919() + "/" + remainder.method_7936() + ")" : ""));
            give(remainder);
        }
        give(result);
    }

    private static boolean matches(com.google.gson.JsonObject ingredient, class_1799 stack) {
        return ingredient.has("item") ? class_7923.field_41178.method_10221(stack.method_7909()).toString().equals(ingredient.get("item").getAsString())
                : class_6862.method_40092(class_7924.field_41197, id(ingredient.get("tag").getAsString())).contains(stack.method_7909());
    }

    private void give(class_1799 stack) {
        if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks && !stopped; i++) {
            server.method_3748(() -> true);
            syncClient();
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

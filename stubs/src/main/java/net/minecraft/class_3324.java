// Stand-in for Minecraft's PlayerManager (class_3324): joins, leaves and saves players under <world>/playerdata.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps players, stat handlers and advancement trackers in memory and saves them under the world's
 * playerdata, stats and advancements folders; joining sends none of the real manager's login
 * packets or join chat message.
 */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Map<UUID, class_3442> statHandlers = new HashMap<>();
    private final Map<UUID, class_2985> advancementTrackers = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    private Path file(String folder, class_1297 player) {
        return server.worldDir.resolve(folder).resolve(player.method_5667() + ".dat");
    }

    public void method_14570(class_3222 player) {
        class_2487 saved = class_26.readFile(file("playerdata", player));
        if (saved != null) player.method_5651(saved);
        player.field_13987 = new class_3244(server, player);
        players.add(player);
        player.method_51469().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
    }

    public void method_14611(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        player.method_7259(class_3468.field_15419.method_14956(class_3468.field_15389));
        method_14577(player);
        player.method_51469().entities.remove(player);
        players.remove(player);
        statHandlers.remove(player.method_5667());
        advancementTrackers.remove(player.method_5667());
    }

    protected void method_14577(class_3222 player) {
        class_26.writeFile(file("playerdata", player), player.method_5647(new class_2487()));
        method_14583(player).save(file("stats", player));
        method_14578(player).save(file("advancements", player));
    }

    public void method_14617() {
        for (class_3222 p : players) method_14577(p);
    }

    public void method_14602() {
        for (class_3222 p : new ArrayList<>(players)) method_14611(p);
    }

    public class_3442 method_14583(class_1657 player) {
        return statHandlers.computeIfAbsent(player.method_5667(), u -> new class_3442(file("stats", player)));
    }

    public class_2985 method_14578(class_3222 player) {
        return advancementTrackers.computeIfAbsent(player.method_5667(), u -> new class_2985(server.method_3851(), file("advancements", player), player));
    }
}

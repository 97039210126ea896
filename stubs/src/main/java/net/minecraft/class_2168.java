// Stand-in for Minecraft's ServerCommandSource (class_2168).
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_8839<class_2168> {
    // Where feedback of sources without a player (the server console) goes.
    public static Consumer<String> CONSOLE = System.out::println;
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3218 world, class_3222 player, int level) {
        this.server = server;
        this.world = world;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_3222 method_44023() {
        return player;
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * The broadcast flag is ignored here; Minecraft also sends the feedback to other operators
     * when it is set.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        class_2561 text = feedbackSupplier.get();
        if (player != null) player.method_7353(text, false);
        else CONSOLE.accept("[console] " + text.getString());
    }

    public void method_9213(class_2561 message) {
        if (player != null) class_3222.OUTPUT.accept(player, "[error] " + message.getString());
        else CONSOLE.accept("[error] " + message.getString());
    }
}

// Stand-in for Minecraft's ServerCommonNetworkHandler (class_8609): sent packets go to SINK (default: the player's output).
package net.minecraft;

import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;

public abstract class class_8609 {
    public static BiConsumer<class_8609, class_2596<?>> SINK = (h, packet) -> {
        // Only play handlers reach the output; packets sent through any other handler are dropped
        // here, unlike Minecraft, which sends them over the connection.
        if (h instanceof class_3244 play) class_3222.OUTPUT.accept(play.field_14140, packet.toString());
    };
    protected final MinecraftServer field_45012;

    protected class_8609(MinecraftServer server) {
        this.field_45012 = server;
    }

    public void method_14364(class_2596<?> packet) {
        SINK.accept(this, packet);
    }
}

// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;

/**
 * What the real player would be sent as packets is printed here as tagged lines through OUTPUT,
 * and opening or closing a screen acts on the client object at once.
 */
public class class_3222 extends class_1657 {
    // Everything the player sees or hears goes through here as one tagged line ("[chat] ...", "[sound] ...").
    public static BiConsumer<class_3222, String> OUTPUT = (p, line) -> System.out.println(line);

    public final MinecraftServer server;
    public class_3244 field_13987;
    private int screenHandlerSyncId;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 0, 0), 0.0F, profile);
        this.server = server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    public class_2985 method_14236() {
        return server.method_3760().method_14578(this);
    }

    public class_3442 method_14248() {
        return server.method_3760().method_14583(this);
    }

    @Override
    public void method_7342(class_3445<?> stat, int amount) {
        method_14248().method_15023(this, stat, amount);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        OUTPUT.accept(this, (overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != null) method_7346();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        OUTPUT.accept(this, "[screen] " + factory.method_5476().getString());
        // The open-screen packet: the client shows this handler with the screen registered for its type.
        class_310 client = class_310.method_1551();
        if (client != null) class_3929.method_17541((class_3917) handler.method_17358(), client, handler, method_31548(), factory.method_5476());
        return OptionalInt.of(screenHandlerSyncId);
    }

    @Override
    public void method_7346() {
        boolean open = field_7512 != null;
        super.method_7346();
        if (open) OUTPUT.accept(this, "[screen] closed");
        // The close-screen packet: the client drops the screen still showing a handler.
        class_310 client = class_310.method_1551();
        if (open && client != null && client.field_1755 instanceof class_465) client.method_1507(null);
    }

    @Override
    public void method_6078(class_1282 source) {
        boolean wasDead = dead;
        super.method_6078(source);
        if (wasDead) return;
        // Goes to all players with no check of the showDeathMessages game rule, which the real
        // player obeys.
        String message = "[chat] " + source.method_5506(this).getString();
        for (class_3222 p : server.method_3760().method_14571()) OUTPUT.accept(p, message);
    }
}

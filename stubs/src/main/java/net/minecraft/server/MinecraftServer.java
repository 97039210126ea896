// Stand-in for Minecraft's MinecraftServer: worlds, players and the tick loop, saving to a world folder.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1937;
import net.minecraft.class_269;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_3485;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public class MinecraftServer implements Executor {
    public final Path worldDir;
    public class_7225.class_7874 registries;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2989 advancementLoader = new class_2989();
    private final class_269 scoreboard = new class_269();
    private final class_3485 structureTemplateManager = new class_3485();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int ticks;

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
    }

    public void method_3786() {
        // Only the overworld is created here, whereas Minecraft's own server also creates the
        // nether and the end.
        class_3218 overworld = new class_3218(this, class_1937.field_25179);
        worlds.put(class_1937.field_25179, overworld);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(this, overworld);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    public class_3485 method_27727() {
        return structureTemplateManager;
    }

    public int method_3780() {
        return ticks;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_3748(java.util.function.BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ticks++;
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
        if (ticks % 6000 == 0) method_39218(true, false, false);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /**
     * All three flags are ignored and the result is always true, whereas Minecraft passes the
     * flush and force flags on to each world's save.
     */
    public boolean method_39218(boolean suppressLogs, boolean flush, boolean force) {
        playerManager.method_14617();
        for (class_3218 world : worlds.values()) world.save();
        return true;
    }

    public void method_3782() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        playerManager.method_14602();
        method_39218(false, true, true);
    }
}

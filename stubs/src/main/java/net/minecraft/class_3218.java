// Stand-in for Minecraft's ServerWorld (class_3218): ticks scheduled/random ticks, block entities and entities.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps blocks, entities, block entities and random-tick sections in plain collections, so each
 * tick walks every stored section and entity with no check of whether a chunk is loaded.
 */
public class class_3218 extends class_1937 implements class_5425 {
    // The gamerule randomTickSpeed: random block ticks per 16x16x16 section each tick.
    public int randomTickSpeed = 3;
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final Path levelFile;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
        class_2960 id = key.method_29177();
        Path dir = key == field_25179 ? server.worldDir : server.worldDir.resolve("dimensions").resolve(id.method_12836()).resolve(id.method_12832());
        this.persistentStateManager = new class_26(dir.resolve("data"), server);
        // The world's time goes on across restarts, as level.dat keeps it.
        levelFile = dir.resolve("level.dat");
        class_2487 level = class_26.readFile(levelFile);
        if (level != null) time = level.method_10537("Time");
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        if (!super.method_8649(entity)) return false;
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public class_3485 method_14183() {
        return server.method_27727();
    }

    public class_269 method_14170() {
        return server.method_3845();
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && !p.method_31481()) out.add(p);
        return out;
    }

    // The particle packet goes to each player within 32 blocks; the client playing that player spawns them.
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        class_310 client = class_310.method_1551();
        int sent = 0;
        for (class_3222 p : method_18456()) {
            if (p.method_5649(x, y, z) >= 1024.0) continue;
            sent++;
            if (client != null && client.field_1687 != null && client.field_1724 != null && client.field_1724.method_5667().equals(p.method_5667())) {
                client.field_1687.onParticles(particle, x, y, z, count, dx, dy, dz, speed);
            }
        }
        return sent;
    }

    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        double range = volume > 1.0F ? 16.0 * volume : 16.0;
        for (class_3222 p : method_18456()) {
            // A heard sound is printed as a tagged line through the player's OUTPUT instead of
            // being sent as a sound packet.
            if (p != except && p.method_5649(x, y, z) < range * range) class_3222.OUTPUT.accept(p, "[sound] " + sound.method_14833());
        }
    }

    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        time++;
        for (class_6762.Tick<class_2248> t : blockTicks.takeDue(time)) {
            class_2680 s = method_8320(t.pos());
            if (s.method_26204() == t.type()) t.type().method_9588(s, this, t.pos(), field_9229);
        }
        for (class_2338 sec : new ArrayList<>(sections)) {
            for (int i = 0; i < randomTickSpeed; i++) {
                class_2338 p = new class_2338((sec.method_10263() << 4) + field_9229.method_43048(16),
                        (sec.method_10264() << 4) + field_9229.method_43048(16), (sec.method_10260() << 4) + field_9229.method_43048(16));
                class_2680 s = method_8320(p);
                if (s.method_26204().method_9542(s)) s.method_26204().method_9514(s, this, p, field_9229);
            }
        }
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.method_31481()) continue;
            e.method_5773();
            if (!e.method_31481()) collideWithBlocks(e);
        }
        entities.removeIf(class_1297::method_31481);
        for (class_2586 be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    private void collideWithBlocks(class_1297 e) {
        class_238 b = e.method_5829();
        double k = 1.0E-7;
        for (int x = (int) Math.floor(b.field_1323 + k); x <= (int) Math.floor(b.field_1320 - k); x++)
            for (int y = (int) Math.floor(b.field_1322 + k); y <= (int) Math.floor(b.field_1325 - k); y++)
                for (int z = (int) Math.floor(b.field_1321 + k); z <= (int) Math.floor(b.field_1324 - k); z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_2680 s = method_8320(p);
                    if (!s.method_26215()) s.method_26204().method_9548(s, this, p, e);
                }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(class_2586 be) {
        if (be.method_11015() || blockEntities.get(be.field_11867) != be) return;
        class_2680 s = method_8320(be.field_11867);
        if (s.method_26204() instanceof class_2343 provider) {
            class_5558 ticker = provider.method_31645(this, s, be.method_11017());
            if (ticker != null) ticker.method_31663(this, be.field_11867, s, be);
        }
    }

    /**
     * Unlike the real world's save, which takes a progress listener and also writes chunks, this
     * writes only the persistent state and the time.
     */
    public void save() {
        persistentStateManager.method_125();
        class_2487 level = new class_2487();
        level.method_10544("Time", time);
        class_26.writeFile(levelFile, level);
    }
}

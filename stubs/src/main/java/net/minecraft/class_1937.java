// Stand-in for Minecraft's World (class_1937): a map of positions to block states, block entities and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
    public static final int BOTTOM_Y = -64, TOP_Y = 320;

    public final class_5819 field_9229 = class_5819.method_43053();
    public final boolean field_9236;
    protected final class_5321<class_1937> registryKey;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_2338> sections = new HashSet<>();
    protected final class_6762<class_2248> blockTicks = new class_6762<>();
    protected long time;
    private class_8109 damageSources;
    private int updateDepth;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8510() {
        return time;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    /**
     * Always null in this stub; a server world in Minecraft returns its server.
     */
    public MinecraftServer method_8503() {
        return null;
    }

    public class_5455 method_30349() {
        return class_7923.LOOKUP::method_46759;
    }

    public class_8109 method_48963() {
        if (damageSources == null) damageSources = new class_8109();
        return damageSources;
    }

    /**
     * Bounds are fixed at -64 and 320 here, while Minecraft takes them from the dimension type.
     */
    public boolean method_31606(class_2338 pos) {
        return pos.method_10264() < BOTTOM_Y || pos.method_10264() >= TOP_Y;
    }

    /**
     * Every unset position reads as plain air here, even outside the height limit, where Minecraft
     * gives void air.
     */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        return s != null ? s : class_2246.field_10124.method_9564();
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8438(class_2586 be) {
        be.field_11863 = this;
        blockEntities.put(be.field_11867.method_10062(), be);
    }

    public void method_8544(class_2338 pos) {
        class_2586 be = blockEntities.remove(pos);
        if (be != null) be.method_11012();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        if (pos.method_10264() < BOTTOM_Y || pos.method_10264() >= TOP_Y) return false;
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        boolean moved = (flags & 64) != 0;
        if (state.method_26215()) blocks.remove(pos);
        else {
            blocks.put(pos, state);
            sections.add(new class_2338(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4));
        }
        class_2248 block = state.method_26204();
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, moved);
        if (old.method_26204() != block) method_8544(pos);
        if (block instanceof class_2343 provider && method_8321(pos) == null) {
            class_2586 be = provider.method_10123(pos, state);
            if (be != null) method_8438(be);
        }
        if (!field_9236) block.method_9615(state, this, pos, old, moved);
        if (method_8320(pos) != state) return true;
        if ((flags & 1) != 0) method_8452(pos, old.method_26204());
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            try {
                for (class_2350 d : class_2350.values()) {
                    class_2338 n = pos.method_10093(d);
                    class_2680 ns = method_8320(n);
                    class_2680 updated = ns.method_26204().method_9559(ns, d.method_10153(), state, this, n, pos);
                    if (updated != ns) {
                        if (updated.method_26215() && !ns.method_26215()) breakBlock(n, true);
                        else method_8652(n, updated, flags & ~33);
                    }
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    public boolean breakBlock(class_2338 pos, boolean drop) {
        class_2680 s = method_8320(pos);
        if (s.method_26215()) return false;
        if (drop && !field_9236) class_2248.method_9497(s, this, pos);
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    public void method_8452(class_2338 pos, class_2248 source) {
        for (class_2350 d : class_2350.values()) updateNeighbor(pos.method_10093(d), source, pos);
    }

    /**
     * Every block on the four sides gets a neighbour update here, while Minecraft updates only
     * comparators, looking one block further past a solid neighbour.
     */
    public void method_8455(class_2338 pos, class_2248 source) {
        for (class_2350 d : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034}) {
            updateNeighbor(pos.method_10093(d), source, pos);
        }
    }

    protected void updateNeighbor(class_2338 pos, class_2248 source, class_2338 sourcePos) {
        if (field_9236 || updateDepth >= 512) return;
        updateDepth++;
        try {
            class_2680 s = method_8320(pos);
            s.method_26204().method_9612(s, this, pos, source, sourcePos, false);
        } finally {
            updateDepth--;
        }
    }

    public class_6762<class_2248> method_8397() {
        return blockTicks;
    }

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        blockTicks.schedule(pos, block, time + Math.max(delay, 0));
    }

    public boolean method_8649(class_1297 entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p && !p.method_31481()) out.add(p);
        return out;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        class_2338.class_2339 p = new class_2338.class_2339();
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
            if (type.test(method_8320(p.method_10103(x, y, z)), this, p)) return y + 1;
        }
        return BOTTOM_Y;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /**
     * Sounds do nothing here; Minecraft's server world sends them to players nearby.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
    }

    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, entity, x, y, z, power, createFire, sourceType);
        if (!field_9236) {
            explosion.method_8348();
            explosion.method_8350(true);
        }
        return explosion;
    }

    @Override
    public void close() {
    }

    public enum class_7867 {
        field_40888
    }
}

// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8109 {
    private static final Map<String, class_6880<class_8110>> TYPES = new HashMap<>();
    private final class_1282 magic = create("magic", "magic"), fall = new class_1282(type(class_8111.field_42345, "fall")),
            onFire = create("on_fire", "onFire"), wither = create("wither", "wither"), generic = create("generic", "generic"),
            outOfWorld = create("out_of_world", "outOfWorld"), starve = create("starve", "starve");

    private static class_6880<class_8110> type(class_5321<class_8110> key, String msgId) {
        // Every type is built here with exhaustion 0.1 rather than read from the damage type
        // registry, whereas in Minecraft several of these, such as fall and starve, have 0.0.
        return TYPES.computeIfAbsent(key.method_29177().method_12832(), k -> new class_6880.class_6883<>(key, new class_8110(msgId, 0.1F)));
    }

    private static class_6880<class_8110> type(String id, String msgId) {
        return type(class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(id)), msgId);
    }

    private static class_1282 create(String id, String msgId) {
        return new class_1282(type(id, msgId));
    }

    public class_1282 method_48831() {
        return magic;
    }

    public class_1282 fall() {
        return fall;
    }

    public class_1282 onFire() {
        return onFire;
    }

    public class_1282 wither() {
        return wither;
    }

    public class_1282 generic() {
        return generic;
    }

    public class_1282 outOfWorld() {
        return outOfWorld;
    }

    public class_1282 starve() {
        return starve;
    }

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(type("player_attack", "player"), attacker);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(type("mob_attack", "mob"), attacker);
    }

    public class_1282 arrow(class_1297 arrow, class_1297 shooter) {
        return new class_1282(type("arrow", "arrow"), arrow, shooter);
    }

    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return attacker != null ? new class_1282(type("player_explosion", "explosion.player"), source, attacker)
                : new class_1282(type("explosion", "explosion"), source, null);
    }
}

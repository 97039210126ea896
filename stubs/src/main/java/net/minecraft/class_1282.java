// Stand-in for Minecraft's DamageSource (class_1282).
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source, attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    public class_6880<class_8110> method_48792() {
        return type;
    }

    public boolean method_49708(class_5321<class_8110> key) {
        return type.method_40225(key);
    }

    public class_1297 method_5526() {
        return source;
    }

    public class_1297 method_5529() {
        return attacker;
    }

    // Data-driven types (the mod's own) may be known by key only: their message id is then the key's path.
    public String method_5525() {
        class_8110 t = type instanceof class_6880.class_6883<class_8110> ref ? ref.value : type.comp_349();
        return t != null ? t.msgId() : type.method_40230().map(k -> k.method_29177().method_12832()).orElse("generic");
    }

    /**
     * The message here carries no arguments, while vanilla passes the killed entity's display name
     * to the translation, and the attacker's as well in its .player variants.
     */
    public class_2561 method_5506(class_1309 killed) {
        return class_2561.method_43471("death.attack." + method_5525());
    }

    @Override
    public String toString() {
        return "DamageSource (" + method_5525() + ")";
    }
}

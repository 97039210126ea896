// Stand-in for Minecraft's NbtCompound (class_2487).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, while Minecraft's NbtCompound keeps its entries in a HashMap with no
     * set order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    public Set<String> method_10541() { return entries.keySet(); }
    public boolean method_33133() { return entries.isEmpty(); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public void method_10551(String key) { entries.remove(key); }
    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }

    public byte method_10540(String key) {
        class_2520 e = entries.get(key);
        return e == null ? 0 : e.method_10711();
    }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public boolean method_10573(String key, int type) {
        int t = method_10540(key);
        return t == type || (type == field_33264 && t >= 1 && t <= 6);
    }

    public void method_10556(String key, boolean v) { method_10566(key, class_2481.method_23233((byte) (v ? 1 : 0))); }
    public void method_10569(String key, int v) { method_10566(key, class_2497.method_23247(v)); }
    public void method_10544(String key, long v) { method_10566(key, class_2503.method_23251(v)); }
    public void method_10548(String key, float v) { method_10566(key, class_2494.method_23244(v)); }
    public void method_10582(String key, String v) { method_10566(key, class_2519.method_23256(v)); }
    public void method_10539(String key, int[] v) { method_10566(key, new class_2495(v)); }

    private class_2514 number(String key) { return method_10573(key, field_33264) ? (class_2514) entries.get(key) : null; }
    public boolean method_10577(String key) { class_2514 n = number(key); return n != null && n.method_10698() != 0; }
    public int method_10550(String key) { class_2514 n = number(key); return n == null ? 0 : n.method_10701(); }
    public long method_10537(String key) { class_2514 n = number(key); return n == null ? 0L : n.method_10699(); }
    public float method_10583(String key) { class_2514 n = number(key); return n == null ? 0.0F : n.method_10700(); }
    public String method_10558(String key) { return method_10573(key, 8) ? entries.get(key).method_10714() : ""; }
    public int[] method_10561(String key) { return method_10573(key, 11) ? ((class_2495) entries.get(key)).method_10588() : new int[0]; }
    public class_2487 method_10562(String key) { return method_10573(key, 10) ? (class_2487) entries.get(key) : new class_2487(); }

    public class_2499 method_10554(String key, int type) {
        if (method_10573(key, 9)) {
            class_2499 list = (class_2499) entries.get(key);
            if (list.isEmpty() || list.method_10601() == type) return list;
        }
        return new class_2499();
    }

    @Override public byte method_10711() { return 10; }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }
    @Override public class_2520 method_10707() { return method_10553(); }

    @Override public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    @Override public String method_10714() {
        // Keys are written bare, even when they hold spaces or quotes, unlike Minecraft, which
        // quotes keys that are not plain names.
        return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    @Override public String toString() { return method_10714(); }
}

// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((Void) null);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    private class_1799(Void empty) {
        this.item = null;
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 split = method_46651(n);
        method_7934(n);
        return split;
    }

    public int method_7914() {
        return method_7960() ? 64 : item.method_7882();
    }

    /**
     * The game treats a damageable item as unstackable only once it is damaged; here any
     * damageable item is.
     */
    public boolean method_7946() {
        return method_7914() > 1 && !method_7963();
    }

    public int method_7936() {
        return method_7960() ? 0 : item.maxDamage;
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    /**
     * The game also applies enchantment effects such as Unbreaking to the amount and sends a break
     * event for the slot; neither happens here.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963() || amount <= 0 || entity.method_37908().field_9236) return;
        if (entity instanceof class_1657 p && p.method_7337()) return;
        method_7974(damage + amount);
        if (damage >= method_7936()) {
            method_7934(1);
            damage = 0;
        }
    }

    /**
     * Only components set on this stack are returned; the game also falls back to the item's
     * default components.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public Map<class_9331<?>, Object> getComponents() {
        return components;
    }

    public class_1799 method_7972() {
        return method_46651(method_7947());
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public class_2561 method_7964() {
        return method_7909().method_7864(this);
    }

    /**
     * The game also colours the name by rarity and lists enchantments and other slots' modifiers,
     * and in advanced mode the item id; none of that appears here.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        if (!method_7960()) item.method_7851(this, context, lines, type);
        // Vanilla's lines after the item's own: main-hand attack damage (with the player's base), durability when advanced.
        class_9285 modifiers = method_7909().getAttributeModifiers();
        if (modifiers != null) {
            lines.add(class_2561.method_43470("When in Main Hand:"));
            for (class_9285.class_9287 e : modifiers.comp_2393()) {
                double value = e.comp_2396().comp_2449() + (player != null && e.comp_2396().comp_2447().equals(class_1792.field_8006) ? player.baseValue(e.comp_2395()) : 0);
                lines.add(class_2561.method_43470(" " + new java.text.DecimalFormat("#.##").format(value) + " " + (e.comp_2395() == class_5134.field_23721 ? "Attack Damage" : e.comp_2395().comp_349().method_26830())));
            }
        }
        if (type.method_8035() && method_7986()) lines.add(class_2561.method_43470("Durability: " + (method_7936() - damage) + " / " + method_7936()));
        return lines;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return method_7984(a, b) && a.damage == b.damage && a.components.equals(b.components);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a == b || a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) item.method_7888(this, world, entity, slot, selected);
    }

    /**
     * Only damage and custom data are written, where the game encodes every changed component; an
     * empty stack is written as air with count zero instead of throwing.
     */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10569("count", method_7947());
        class_2487 comps = new class_2487();
        if (damage > 0) comps.method_10569("minecraft:damage", damage);
        class_9279 custom = method_57824(class_9334.field_49628);
        if (custom != null) comps.method_10566("minecraft:custom_data", custom.method_57461());
        if (!comps.method_33133()) nbt.method_10566("components", comps);
        return nbt;
    }

    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt) || !nbt.method_10545("id")) return Optional.empty();
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) return Optional.empty();
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), nbt.method_10545("count") ? nbt.method_10550("count") : 1);
        class_2487 comps = nbt.method_10562("components");
        stack.damage = comps.method_10550("minecraft:damage");
        if (comps.method_10545("minecraft:custom_data")) stack.method_57379(class_9334.field_49628, class_9279.method_57456(comps.method_10562("minecraft:custom_data")));
        return Optional.of(stack);
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        return nbt.method_33133() ? field_8037 : method_57360(registries, nbt).orElse(field_8037);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}

// Stand-in for Minecraft's PlayerInventory (class_1661).
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    public int method_7376() {
        for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
        return -1;
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946() && existing.method_7947() < method_54454(existing);
    }

    /**
     * Skips the offhand slot, which Minecraft checks right after the selected one.
     */
    private int occupiedSlotWithRoomForStack(class_1799 stack) {
        if (canStackAddMore(field_7547.get(field_7545), stack)) return field_7545;
        for (int i = 0; i < field_7547.size(); i++) if (canStackAddMore(field_7547.get(i), stack)) return i;
        return -1;
    }

    private int addStack(class_1799 stack) {
        int slot = occupiedSlotWithRoomForStack(stack);
        if (slot == -1) slot = method_7376();
        if (slot == -1) return stack.method_7947();
        class_1799 target = field_7547.get(slot);
        if (target.method_7960()) {
            field_7547.set(slot, stack.method_46651(0));
            target = field_7547.get(slot);
        }
        int moved = Math.min(stack.method_7947(), method_54454(target) - target.method_7947());
        target.method_7933(moved);
        return stack.method_7947() - moved;
    }

    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        if (stack.method_7986()) {
            int slot = method_7376();
            // Unlike Minecraft, no pickup bob animation is set on the filled slot.
            if (slot >= 0) field_7547.set(slot, stack.method_7972());
            else if (!field_7546.method_31549().field_7477) return false;
            stack.method_7939(0);
            return true;
        }
        int before;
        do {
            before = stack.method_7947();
            stack.method_7939(addStack(stack));
        } while (!stack.method_7960() && stack.method_7947() < before);
        if (stack.method_7947() == before && field_7546.method_31549().field_7477) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }

    @Override
    public int method_5439() {
        return 41;
    }

    @Override
    public boolean method_5442() {
        return combined.stream().allMatch(l -> l.stream().allMatch(class_1799::method_7960));
    }

    private class_2371<class_1799> listFor(int[] slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot[0] < list.size()) return list;
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public class_1799 method_5438(int slot) {
        int[] s = {slot};
        class_2371<class_1799> list = listFor(s);
        return list == null ? class_1799.field_8037 : list.get(s[0]);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        int[] s = {slot};
        class_2371<class_1799> list = listFor(s);
        return list == null ? class_1799.field_8037 : class_1262.method_5430(list, s[0], amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        int[] s = {slot};
        class_2371<class_1799> list = listFor(s);
        return list == null ? class_1799.field_8037 : class_1262.method_5428(list, s[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        int[] s = {slot};
        class_2371<class_1799> list = listFor(s);
        if (list != null) list.set(s[0], stack);
    }

    public void method_7381() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                // Marks selected only in the main list, while Minecraft passes true for a slot at
                // the selected index in any list.
                if (!list.get(i).method_7960()) list.get(i).method_7917(field_7546.method_37908(), field_7546, i, field_7545 == i && list == field_7547);
            }
        }
    }

    public class_2499 method_7384(class_2499 nbt) {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (stack.method_7960()) continue;
            class_2487 entry = (class_2487) stack.method_57358(class_7923.LOOKUP);
            // Stores Slot as an int, while Minecraft writes a byte.
            entry.method_10569("Slot", (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
            nbt.add(entry);
        }
        return nbt;
    }

    public void method_7397(class_2499 nbt) {
        method_5448();
        for (int i = 0; i < nbt.size(); i++) {
            class_2487 entry = nbt.method_10602(i);
            int slot = entry.method_10550("Slot");
            class_1799 stack = class_1799.method_57360(class_7923.LOOKUP, entry).orElse(class_1799.field_8037);
            // Minecraft skips Slot values outside its three ranges; here every value is mapped,
            // with anything from 150 up going to the offhand.
            method_5447(slot < 36 ? slot : slot < 150 ? slot - 100 + 36 : 40, stack);
        }
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return !field_7546.method_31481() && player.method_5858(field_7546) <= 64.0;
    }

    @Override
    public void method_5448() {
        combined.forEach(class_2371::clear);
    }
}

// Stand-in for Minecraft's NbtList (class_2499).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    public class_2499() {}

    public byte method_10601() { return values.isEmpty() ? 0 : values.get(0).method_10711(); }

    public class_2487 method_10602(int i) {
        return i >= 0 && i < values.size() && values.get(i) instanceof class_2487 c ? c : new class_2487();
    }

    private void check(class_2520 e) {
        if (!values.isEmpty() && e.method_10711() != method_10601())
            throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + method_10601());
    }

    @Override public class_2520 get(int i) { return values.get(i); }
    @Override public int size() { return values.size(); }
    @Override public class_2520 set(int i, class_2520 e) { check(e); return values.set(i, e); }
    @Override public void add(int i, class_2520 e) { check(e); values.add(i, e); }
    @Override public class_2520 remove(int i) { return values.remove(i); }

    @Override public byte method_10711() { return 9; }

    @Override public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : values) copy.values.add(e.method_10707());
        return copy;
    }

    @Override public void method_10713(DataOutput out) throws IOException {
        out.writeByte(method_10601());
        out.writeInt(values.size());
        for (class_2520 e : values) e.method_10713(out);
    }

    @Override public String method_10714() { return values.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
    @Override public String toString() { return method_10714(); }
}

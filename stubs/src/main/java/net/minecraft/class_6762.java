// Stand-in for Minecraft's TickScheduler (class_6762): one pending tick per position and type, run in time order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_6762<T> {
    public record Tick<T>(class_2338 pos, T type, long time) {
    }

    private final Map<List<Object>, Tick<T>> pending = new LinkedHashMap<>();

    public boolean method_8674(class_2338 pos, T type) {
        return pending.containsKey(List.of(pos.method_10062(), type));
    }

    public void schedule(class_2338 pos, T type, long time) {
        pending.putIfAbsent(List.of(pos.method_10062(), type), new Tick<>(pos.method_10062(), type, time));
    }

    public List<Tick<T>> takeDue(long time) {
        List<Tick<T>> due = new ArrayList<>();
        for (Iterator<Tick<T>> it = pending.values().iterator(); it.hasNext(); ) {
            Tick<T> t = it.next();
            if (t.time() <= time) { due.add(t); it.remove(); }
        }
        due.sort((a, b) -> Long.compare(a.time(), b.time()));
        return due;
    }
}

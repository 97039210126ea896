// Stand-in for Minecraft's Advancement (class_161).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * JSON is written by hand here, while Minecraft's Advancement has no such method and encodes
 * through its codec.
 */
public record class_161(Optional<class_2960> comp_1912, Optional<class_185> comp_1913, class_170 comp_1914,
                        Map<String, class_175<?>> comp_1915, List<List<String>> comp_1916) {
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        comp_1912.ifPresent(p -> o.addProperty("parent", p.toString()));
        comp_1913.ifPresent(d -> o.add("display", d.toJson()));
        JsonObject r = comp_1914.toJson();
        if (r.size() > 0) o.add("rewards", r);
        JsonObject c = new JsonObject();
        comp_1915.forEach((name, criterion) -> c.add(name, criterion.toJson()));
        o.add("criteria", c);
        JsonArray req = new JsonArray();
        for (List<String> any : comp_1916) {
            JsonArray a = new JsonArray();
            any.forEach(a::add);
            req.add(a);
        }
        o.add("requirements", req);
        // Always false here, as this builder cannot turn on Minecraft's telemetry flag.
        o.addProperty("sends_telemetry_event", false);
        return o;
    }

    public static class class_162 {
        private class_2960 parent;
        private class_185 display;
        private class_170 rewards = new class_170(0, List.of());
        private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();
        private boolean anyOf;

        public static class_162 method_707() {
            return new class_162();
        }

        public class_162 method_701(class_8779 parent) {
            return parent(parent.comp_1919());
        }

        public class_162 parent(class_2960 parent) {
            this.parent = parent;
            return this;
        }

        public class_162 method_697(class_1935 icon, class_2561 title, class_2561 description, class_2960 background,
                                     class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
            display = new class_185(new class_1799(icon.method_8389()), title, description, background, frame, showToast, announceToChat, hidden);
            return this;
        }

        public class_162 method_703(class_170.class_171 rewards) {
            this.rewards = rewards.build();
            return this;
        }

        public class_162 method_705(String name, class_175<?> criterion) {
            if (criteria.putIfAbsent(name, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        // Any one criterion completes the advancement (recipe unlocks); by default all are needed.
        public class_162 anyOf() {
            anyOf = true;
            return this;
        }

        public class_8779 method_695(class_2960 id) {
            if (criteria.isEmpty()) throw new IllegalStateException("Advancement criteria cannot be empty");
            List<List<String>> req = new ArrayList<>();
            if (anyOf) req.add(List.copyOf(criteria.keySet()));
            else criteria.keySet().forEach(k -> req.add(List.of(k)));
            return new class_8779(id, new class_161(Optional.ofNullable(parent), Optional.ofNullable(display), rewards, java.util.Collections.unmodifiableMap(new LinkedHashMap<>(criteria)), List.copyOf(req)));
        }

        public class_8779 method_694(Consumer<class_8779> exporter, String id) {
            class_8779 entry = method_695(class_2960.method_60654(id));
            exporter.accept(entry);
            return entry;
        }
    }
}

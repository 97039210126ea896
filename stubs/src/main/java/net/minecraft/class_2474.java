// Stand-in for Minecraft's TagProvider (class_2474).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class class_2474<T> implements class_2405 {
    protected final class_7784 output;
    protected final class_5321<? extends class_2378<T>> registryRef;
    private final CompletableFuture<class_7225.class_7874> registryLookupFuture;
    // Tag -> entries: "ns:path" for a value, "#ns:path" for a nested tag.
    protected final Map<class_6862<T>, List<String>> tagBuilders = new LinkedHashMap<>();
    private boolean configured;

    protected class_2474(class_7784 output, class_5321<? extends class_2378<T>> registryRef, CompletableFuture<class_7225.class_7874> registryLookupFuture) {
        this.output = output;
        this.registryRef = registryRef;
        this.registryLookupFuture = registryLookupFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 lookup);

    protected List<String> entries(class_6862<T> tag) {
        return tagBuilders.computeIfAbsent(tag, t -> new ArrayList<>());
    }

    public Map<class_6862<T>, List<String>> getTags() {
        if (!configured) {
            configured = true;
            method_10514(registryLookupFuture.join());
        }
        return tagBuilders;
    }

    // Adds this provider's tags, resolved to registry values, to the run-time tag contents.
    @SuppressWarnings("unchecked")
    public void fillContents() {
        class_2378<T> registry = (class_2378<T>) class_7923.ROOT.get(registryRef);
        for (class_6862<T> tag : getTags().keySet()) {
            Set<Object> values = resolve(tag, registry, new HashSet<>());
            class_6862.CONTENTS.computeIfAbsent(tag, t -> java.util.concurrent.ConcurrentHashMap.newKeySet()).addAll(values);
        }
    }

    private Set<Object> resolve(class_6862<T> tag, class_2378<T> registry, Set<class_6862<T>> seen) {
        Set<Object> out = new LinkedHashSet<>();
        if (!seen.add(tag)) return out;
        Set<Object> existing = class_6862.CONTENTS.get(tag);
        if (existing != null) out.addAll(existing);
        for (String e : tagBuilders.getOrDefault(tag, List.of())) {
            if (e.startsWith("#")) out.addAll(resolve(class_6862.method_40092(registryRef, class_2960.method_60654(e.substring(1))), registry, seen));
            else if (registry.method_10223(class_2960.method_60654(e)) != null) out.add(registry.method_10223(class_2960.method_60654(e)));
        }
        return out;
    }

    /**
     * Writes each entry as given, with no check that referenced values or tags exist, unlike
     * Minecraft's TagProvider, which fails on missing references.
     */
    public CompletableFuture<?> method_10319(class_7403 writer) {
        String dir = "tags/" + registryRef.method_29177().method_12832();
        return CompletableFuture.allOf(getTags().entrySet().stream().map(e -> {
            JsonArray values = new JsonArray();
            e.getValue().forEach(values::add);
            JsonObject o = new JsonObject();
            o.add("values", values);
            return class_2405.method_10320(writer, o, output.resolveJson("data", dir, e.getKey().comp_327()));
        }).toArray(CompletableFuture[]::new));
    }

    public String method_10321() {
        return "Tags for " + registryRef.method_29177();
    }
}

// Stand-in for Fabric API's AttachmentTarget (entities implement it); persistent attachments are saved with their codec.
package net.fabricmc.fabric.api.attachment.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;
import net.minecraft.class_2487;
import org.jetbrains.annotations.Nullable;

public interface AttachmentTarget {
    String NBT_ATTACHMENT_KEY = "fabric:attachments";
    /**
     * Attachments live in one shared weak map keyed by target, not in the target object itself as
     * in Fabric API.
     */
    Map<AttachmentTarget, Map<AttachmentType<?>, Object>> STORAGE = Collections.synchronizedMap(new WeakHashMap<>());

    private Map<AttachmentType<?>, Object> attachments() {
        return STORAGE.computeIfAbsent(this, t -> new LinkedHashMap<>());
    }

    @Nullable
    @SuppressWarnings("unchecked")
    default <T> T getAttached(AttachmentType<T> type) {
        return (T) attachments().get(type);
    }

    default <T> T getAttachedOrCreate(AttachmentType<T> type, Supplier<T> initializer) {
        T value = getAttached(type);
        if (value == null) {
            value = initializer.get();
            setAttached(type, value);
        }
        return value;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    default <T> T setAttached(AttachmentType<T> type, @Nullable T value) {
        return (T) (value == null ? attachments().remove(type) : attachments().put(type, value));
    }

    // Entity NBT writing calls this: every persistent attachment is encoded with its codec.
    @SuppressWarnings("unchecked")
    static void writeAttachments(AttachmentTarget target, class_2487 nbt) {
        JsonObject all = new JsonObject();
        for (Map.Entry<AttachmentType<?>, Object> e : target.attachments().entrySet()) {
            AttachmentType<Object> type = (AttachmentType<Object>) e.getKey();
            if (!type.isPersistent()) continue;
            type.persistenceCodec().encodeStart(JsonOps.INSTANCE, e.getValue())
                    .resultOrPartial(err -> System.err.println("Couldn't serialize attachment " + type.identifier() + ": " + err))
                    .ifPresent(json -> all.add(type.identifier().toString(), json));
        }
        // All persistent attachments are stored as a single JSON string under this key; Fabric API
        // stores an NBT compound made with NBT ops.
        if (all.size() > 0) nbt.method_10582(NBT_ATTACHMENT_KEY, all.toString());
    }

    // Entity NBT reading calls this: attachments of known persistent types are decoded with their codec.
    @SuppressWarnings("unchecked")
    static void readAttachments(AttachmentTarget target, class_2487 nbt) {
        if (!nbt.method_10545(NBT_ATTACHMENT_KEY)) return;
        JsonObject all = JsonParser.parseString(nbt.method_10558(NBT_ATTACHMENT_KEY)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            AttachmentType<Object> type = (AttachmentType<Object>) AttachmentRegistry.TYPES.get(net.minecraft.class_2960.method_60654(e.getKey()));
            if (type == null) System.err.println("Unknown attachment type " + e.getKey() + " found when deserializing, skipping");
            if (type == null || !type.isPersistent()) continue;
            type.persistenceCodec().parse(JsonOps.INSTANCE, e.getValue())
                    .resultOrPartial(err -> System.err.println("Couldn't deserialize attachment " + type.identifier() + ": " + err))
                    .ifPresent(value -> target.setAttached(type, value));
        }
    }
}

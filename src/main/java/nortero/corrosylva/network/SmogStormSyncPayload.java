/*
 * Carries one flag for the smog storm from server to clients under ID; CODEC writes and reads only
 * that boolean.
 */
package nortero.corrosylva.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Syncs smog storm state from server to all clients
 */
public record SmogStormSyncPayload(boolean active) implements class_8710 {
    public static final class_8710.class_9154<SmogStormSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("corrosylva", "smog_storm_sync"));

    /**
     * Pairs the active accessor for writing with the record constructor for reading, through
     * class_9135.field_48547.
     */
    public static final class_9139<class_9129, SmogStormSyncPayload> CODEC =
            class_9139.method_56434(class_9135.field_48547, SmogStormSyncPayload::active,
                    SmogStormSyncPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

// Stand-in for Minecraft's HandledScreens (class_3929): screen handler type -> the screen that shows it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, Provider<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, Provider<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    // The client shows the server player's own handler and inventory, as both sides run in this one process.
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, T handler, class_1661 inventory, class_2561 title) {
        Provider<T, ?> provider = (Provider<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            System.err.println("Failed to create screen for menu type: " + class_7923.field_41187.method_10221(type));
            return;
        }
        client.method_1507(provider.create(handler, inventory, title));
    }

    @FunctionalInterface
    public interface Provider<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}

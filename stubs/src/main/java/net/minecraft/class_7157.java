// Stand-in for Minecraft's CommandRegistryAccess (class_7157).
package net.minecraft;

import java.util.Optional;

public interface class_7157 extends class_7225.class_7874 {
    /**
     * Unlike Minecraft's, it takes no feature set and filters nothing.
     */
    static class_7157 of(class_7225.class_7874 lookup) {
        return new class_7157() {
            public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
                return lookup.method_46759(key);
            }
        };
    }
}

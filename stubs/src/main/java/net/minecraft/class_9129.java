// Stand-in for Minecraft's RegistryByteBuf (class_9129).
package net.minecraft;

/**
 * Minecraft's RegistryByteBuf also takes a buffer to wrap; this one takes only the registries.
 */
public class class_9129 extends class_2540 {
    private final class_7225.class_7874 registries;

    public class_9129(class_7225.class_7874 registries) {
        this.registries = registries;
    }

}

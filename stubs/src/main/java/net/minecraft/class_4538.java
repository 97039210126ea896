// Stand-in for Minecraft's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_8235 {
    boolean method_8608();

    /**
     * Fixed at 63; Minecraft takes it from the world's generator.
     */
    default int method_8615() {
        return 63;
    }

    int method_8624(class_2902.class_2903 type, int x, int z);
}

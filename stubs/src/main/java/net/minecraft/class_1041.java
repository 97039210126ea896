// Stand-in for Minecraft's Window (class_1041): an 854x480 window at GUI scale 2, with no native window behind it.
package net.minecraft;

public final class class_1041 {
    private final int framebufferWidth = 854;
    private final int framebufferHeight = 480;
    private final int scaleFactor = 2;

    // No GLFW window is created; the handle only has to be non-zero for GLFW key queries, which then answer "released".
    public long method_4490() {
        return 1L;
    }

    public int method_4486() {
        return (framebufferWidth + scaleFactor - 1) / scaleFactor;
    }

    public int method_4502() {
        return (framebufferHeight + scaleFactor - 1) / scaleFactor;
    }
}

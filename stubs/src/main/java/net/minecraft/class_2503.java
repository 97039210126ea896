// Stand-in for Minecraft's NbtLong (class_2503).
package net.minecraft;

public class class_2503 extends class_2514 {
    private class_2503(long value) { super(value, (byte) 4); }

    /**
     * New object each call; Minecraft hands out cached ones for small values.
     */
    public static class_2503 method_23251(long value) { return new class_2503(value); }
}

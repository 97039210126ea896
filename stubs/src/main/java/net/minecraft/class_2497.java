// Stand-in for Minecraft's NbtInt (class_2497).
package net.minecraft;

public class class_2497 extends class_2514 {
    private class_2497(int value) { super(value, (byte) 3); }

    /**
     * New object each call; Minecraft hands out cached ones for small values.
     */
    public static class_2497 method_23247(int value) { return new class_2497(value); }
}

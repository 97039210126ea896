// Stand-in for Minecraft's NbtByte (class_2481).
package net.minecraft;

public class class_2481 extends class_2514 {
    private class_2481(byte value) { super(value, (byte) 1); }

    /**
     * New object each call; Minecraft hands out cached ones.
     */
    public static class_2481 method_23233(byte value) { return new class_2481(value); }
}

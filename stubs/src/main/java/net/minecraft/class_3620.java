// Stand-in for Minecraft's MapColor (class_3620).
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0, 0);
    public static final class_3620 field_16004 = new class_3620(27, 0x667F33);
    public final int field_16021, field_16011;

    private class_3620(int id, int color) { field_16021 = id; field_16011 = color; }
}

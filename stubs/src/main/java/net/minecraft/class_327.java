// Stand-in for Minecraft's TextRenderer (class_327): a fixed-advance font of 6 pixels a character.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }
}

// Stand-in for Minecraft's WoodType (class_4719).
package net.minecraft;

public record class_4719(String comp_1299, class_8177 comp_1300) {
    public static final class_4719 field_21679 = new class_4719("acacia", class_8177.field_42826);
}

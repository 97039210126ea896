// Stand-in for Minecraft's BlockSetType (class_8177).
package net.minecraft;

public record class_8177(String comp_1289, boolean comp_1471) {
    public static final class_8177 field_42819 = new class_8177("iron", false);
    public static final class_8177 field_42826 = new class_8177("acacia", true);
}

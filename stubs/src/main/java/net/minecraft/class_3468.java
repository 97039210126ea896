// Stand-in for Minecraft's Stats (class_3468).
package net.minecraft;

public final class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>(class_2960.method_60656("custom"), v -> v);
    public static final class_3448<class_1792> field_15372 = new class_3448<>(class_2960.method_60656("used"), v -> class_7923.field_41178.method_10221(v));
    public static final class_2960 field_15389 = class_2960.method_60656("leave_game");

    private class_3468() {
    }
}

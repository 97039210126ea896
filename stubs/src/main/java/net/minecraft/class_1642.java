// Stand-in for Minecraft's ZombieEntity (class_1642).
package net.minecraft;

/**
 * Adds only sounds; Minecraft's zombie also has goals and burns in daylight.
 */
public class class_1642 extends class_1588 {
    private static final class_3414 AMBIENT = sound("ambient"), HURT = sound("hurt"), DEATH = sound("death");

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    private static class_3414 sound(String name) {
        return class_3414.method_47908(class_2960.method_60656("entity.zombie." + name));
    }

    @Override
    protected class_3414 method_5994() {
        return AMBIENT;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return DEATH;
    }
}

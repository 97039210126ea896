// Stand-in for Minecraft's BlockSoundGroup (class_2498).
package net.minecraft;

/**
 * Holds only a name for printing, unlike Minecraft's BlockSoundGroup, which carries volume, pitch
 * and break, step, place, hit and fall sounds.
 */
public class class_2498 {
    public static final class_2498 field_11528 = new class_2498("coral");
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11534 = new class_2498("wet_grass");
    public static final class_2498 field_11535 = new class_2498("grass");
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_17734 = new class_2498("lantern");
    public static final class_2498 field_22140 = new class_2498("weeping_vines");
    public static final class_2498 field_22143 = new class_2498("basalt");
    public static final class_2498 field_22149 = new class_2498("bone");
    public static final class_2498 field_23265 = new class_2498("lodestone");
    public static final class_2498 field_28700 = new class_2498("rooted_dirt");
    public static final class_2498 field_29034 = new class_2498("deepslate_bricks");
    public static final class_2498 field_29035 = new class_2498("deepslate_tiles");
    public static final class_2498 field_29036 = new class_2498("polished_deepslate");
    public static final class_2498 field_40315 = new class_2498("nether_wood");
    public static final class_2498 field_47086 = new class_2498("copper_grate");
    private final String name;

    public class_2498(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

// Stand-in for Minecraft's Properties (class_2741).
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12539 = class_2746.method_11825("unstable");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    public static final class_2754<class_2773> field_12495 = class_2754.method_11850("north", class_2773.class);
    public static final class_2754<class_2773> field_12523 = class_2754.method_11850("east", class_2773.class);
    public static final class_2754<class_2773> field_12551 = class_2754.method_11850("south", class_2773.class);
    public static final class_2754<class_2773> field_12504 = class_2754.method_11850("west", class_2773.class);
    public static final class_2753 field_12481 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
}

// Stand-in for Minecraft's SoundEvents (class_3417). Ids not known for sure are derived from the field name.
package net.minecraft;

/**
 * Each constant is registered in the sound registry when the class loads; those still named after
 * their field get ids that match no real sound, so lines printed for them carry the field name.
 */
public class class_3417 {
    public static final class_3414 field_14550 = of("field_14550");
    public static final class_3414 field_14572 = of("field_14572");
    public static final class_3414 field_14600 = of("entity.arrow.shoot");
    public static final class_6880.class_6883<class_3414> field_14622 = ref("block.note_block.pling");
    public static final class_3414 field_14627 = of("entity.experience_orb.pickup");
    public static final class_3414 field_14688 = of("field_14688");
    public static final class_3414 field_14701 = of("field_14701");
    public static final class_3414 field_14703 = of("field_14703");
    public static final class_3414 field_14792 = of("field_14792");
    public static final class_6880.class_6883<class_3414> field_14793 = ref("block.note_block.bell");
    public static final class_3414 field_14803 = of("field_14803");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_14891 = of("field_14891");
    public static final class_3414 field_14959 = of("field_14959");
    public static final class_3414 field_14962 = of("field_14962");
    public static final class_3414 field_15016 = of("field_15016");
    public static final class_3414 field_15037 = of("field_15037");
    public static final class_3414 field_15079 = of("entity.tnt.primed");
    public static final class_3414 field_15081 = of("field_15081");
    public static final class_3414 field_15102 = of("block.fire.extinguish");
    public static final class_3414 field_15115 = of("field_15115");
    public static final class_3414 field_15132 = of("field_15132");
    public static final class_3414 field_15134 = of("block.piston.extend");
    public static final class_3414 field_15137 = of("field_15137");
    public static final class_6880.class_6883<class_3414> field_15152 = ref("entity.generic.explode");
    public static final class_3414 field_15208 = of("field_15208");
    public static final class_3414 field_15222 = of("field_15222");
    public static final class_3414 field_17265 = of("field_17265");
    public static final class_3414 field_17603 = of("block.barrel.close");
    public static final class_3414 field_17604 = of("block.barrel.open");
    public static final class_3414 field_19344 = of("field_19344");
    public static final class_3414 field_23116 = of("field_23116");
    public static final class_3414 field_26960 = of("field_26960");
    public static final class_3414 field_26980 = of("field_26980");
    public static final class_3414 field_26982 = of("field_26982");
    public static final class_3414 field_38369 = of("field_38369");
    public static final class_3414 field_38830 = of("field_38830");

    private static class_3414 of(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    private static class_6880.class_6883<class_3414> ref(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}

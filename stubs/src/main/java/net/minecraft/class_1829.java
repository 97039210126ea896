// Stand-in for Minecraft's SwordItem (class_1829).
package net.minecraft;

import java.util.List;

public class class_1829 extends class_1792 {
    private final class_1832 material;

    public class_1829(class_1832 material, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()));
        this.material = material;
    }

    public class_1832 method_8022() {
        return material;
    }

    /**
     * The attack speed argument is ignored; the game also adds an attack speed modifier.
     */
    public static class_9285 method_57394(class_1832 material, int baseAttackDamage, float attackSpeed) {
        return new class_9285(List.of(new class_9285.class_9287(class_5134.field_23721,
                new class_1322(field_8006, baseAttackDamage + material.method_8028(), class_1322.class_1323.field_6328))));
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7970(1, attacker, class_1304.field_6173);
        return true;
    }
}

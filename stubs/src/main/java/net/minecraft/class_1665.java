// Stand-in for Minecraft's PersistentProjectileEntity (class_1665).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    private double damage = 2.0;
    private boolean critical, inGround;
    private int life;
    protected class_1799 stack = class_1799.field_8037;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The weapon argument is ignored in this stub, while Minecraft keeps it as the stack the arrow
     * was shot from.
     */
    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, world);
        method_5814(x, y, z);
        this.stack = stack.method_7972();
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public double method_7448() {
        return damage;
    }

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean method_7443() {
        return critical;
    }

    // Flies along its velocity; the first living entity on the path takes ceil(speed * damage); stops in the ground, hitting the block it lands on.
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481() || method_37908().field_9236) return;
        if (inGround) {
            if (++life >= 1200) method_31472();
            return;
        }
        class_243 from = method_19538(), v = method_18798();
        class_238 sweep = method_5829().method_1009(Math.abs(v.field_1352) + 1, Math.abs(v.field_1351) + 1, Math.abs(v.field_1350) + 1);
        for (class_1297 e : method_37908().method_8333(this, sweep, e -> e instanceof class_1309 && e.method_5805() && e != method_24921())) {
            class_238 box = e.method_5829().method_1014(0.3);
            for (int i = 0; i <= 8; i++) {
                class_243 p = from.method_1019(v.method_1021(i / 8.0));
                if (box.method_1008(p.field_1352, p.field_1351, p.field_1350)) {
                    int dmg = (int) Math.ceil(Math.min(v.method_1033() * damage, Integer.MAX_VALUE));
                    if (critical) dmg += method_59922().method_43048(dmg / 2 + 2);
                    e.method_5643(method_37908().method_48963().arrow(this, method_24921()), dmg);
                    method_31472();
                    return;
                }
            }
        }
        method_5784(class_1313.field_6308, v);
        // In this stub, only landing on top of a block stops the arrow, while Minecraft's block
        // raycast also sticks arrows into walls and ceilings.
        if (method_24828()) {
            inGround = true;
            method_18799(class_243.field_1353);
            class_2338 hit = method_24515().method_10074();
            class_2680 s = method_37908().method_8320(hit);
            s.method_26204().method_19286(method_37908(), s, new class_3965(method_19538(), class_2350.field_11036, hit, false), this);
            return;
        }
        method_18799(v.method_1021(method_5799() ? 0.6 : 0.99));
        applyGravity(0.05);
    }

    public enum class_1666 {
        field_7592, field_7593, field_7594
    }
}

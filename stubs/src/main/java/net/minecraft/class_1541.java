// Stand-in for Minecraft's TntEntity (class_1541).
package net.minecraft;

public class class_1541 extends class_1297 implements class_8046 {
    private int fuse = 80;
    private class_1309 causingEntity;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    /**
     * Always null in this stub, which has no igniter constructor.
     */
    public class_1309 method_6970() {
        return causingEntity;
    }

    @Override
    public class_1297 method_24921() {
        return method_6970();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        applyGravity(0.04);
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_1021(0.98));
        if (method_24828()) method_18799(method_18798().method_18805(0.7, -0.5, 0.7));
        if (--fuse <= 0) {
            method_31472();
            if (!method_37908().field_9236) {
                // The height offset is a flat 0.0625, not Minecraft's fraction of the entity
                // height.
                method_37908().method_8537(this, method_23317(), method_23318() + 0.0625, method_23321(), 4.0F, false, class_1937.class_7867.field_40888);
            }
        }
    }
}

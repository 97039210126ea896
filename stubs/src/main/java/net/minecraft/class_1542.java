// Stand-in for Minecraft's ItemEntity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay, itemAge;
    private float health = 5.0F;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.field_9229.method_43058() * 0.2 - 0.1, 0.2, world.field_9229.method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_18800(vx, vy, vz);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    public void method_6982(int delay) {
        pickupDelay = delay;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        applyGravity(0.04);
        method_5784(class_1313.field_6308, method_18798());
        // Fixed ground drag; Minecraft scales by block slipperiness, which gives 0.588 on ordinary
        // blocks.
        double drag = method_24828() ? 0.588 : 0.98;
        method_18799(method_18798().method_18805(drag, 0.98, drag));
        if (++itemAge >= 6000) method_31472();
        if (!method_37908().field_9236 && pickupDelay == 0) {
            // Pickup is driven from the item's own tick in this stub.
            for (class_1657 player : method_37908().method_18456()) {
                if (!method_31481() && player.method_5805() && player.method_5829().method_1009(1.0, 0.5, 1.0).method_994(method_5829())) method_5694(player);
            }
        }
    }

    public void method_5694(class_1657 player) {
        if (pickupDelay == 0 && player.method_31548().method_7394(stack) && stack.method_7960()) method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Saves only the item, unlike Minecraft, which also stores age, health and pickup delay.
        if (!stack.method_7960()) nbt.method_10566("Item", stack.method_57358(class_7923.LOOKUP));
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_31481()) return false;
        health -= amount;
        if (health <= 0.0F) {
            stack.method_7909().method_33261(this);
            method_31472();
        }
        return true;
    }
}

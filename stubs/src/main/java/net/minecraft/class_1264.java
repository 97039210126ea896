// Stand-in for Minecraft's ItemScatterer (class_1264): drops an inventory's stacks as item entities.
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            while (!stack.method_7960()) {
                class_1799 part = stack.method_7971(world.field_9229.method_43048(21) + 10);
                // The spawn offsets and velocity use plain uniform draws with fixed margins here,
                // while vanilla sizes the spawn box from the item entity's width and draws the
                // velocity from a triangular distribution.
                class_1542 item = new class_1542(world, pos.method_10263() + 0.125 + world.field_9229.method_43058() * 0.75,
                        pos.method_10264() + 0.125 + world.field_9229.method_43058() * 0.75, pos.method_10260() + 0.125 + world.field_9229.method_43058() * 0.75, part);
                item.method_18800(world.field_9229.method_43058() * 0.1 - 0.05, world.field_9229.method_43058() * 0.1 + 0.2, world.field_9229.method_43058() * 0.1 - 0.05);
                world.method_8649(item);
            }
        }
    }
}

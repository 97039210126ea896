// Stand-in for Minecraft's AnimalEntity (class_1429).
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public abstract boolean method_6481(class_1799 stack);

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!method_6481(stack)) return super.method_5992(player, hand);
        if (breedingAge == 0 && loveTicks <= 0) {
            if (!player.method_7337()) stack.method_7934(1);
            method_6480(player);
            return class_1269.field_5812;
        }
        if (method_6109()) {
            if (!player.method_7337()) stack.method_7934(1);
            method_5614(Math.min(0, breedingAge + -breedingAge / 10));
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * Ignores the player, whom Minecraft records as the breeder.
     */
    public void method_6480(class_1657 player) {
        loveTicks = 600;
    }

    public boolean method_6479() {
        return loveTicks > 0;
    }

    public void method_6477() {
        loveTicks = 0;
    }

    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    public void method_24650(class_3218 world, class_1429 other) {
        // Unlike Minecraft, no experience orbs or breeding stats come from this.
        class_1296 child = method_5613(world, other);
        if (child == null) return;
        child.method_7217(true);
        child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
        method_5614(6000);
        other.method_5614(6000);
        method_6477();
        other.method_6477();
        world.method_8649(child);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (breedingAge != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }
}

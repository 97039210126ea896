// Stand-in for Minecraft's HungerManager (class_1702).
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20, foodTickTimer;
    private float saturationLevel = 5.0F, exhaustion;

    // Food added with a saturation modifier, as vanilla scales it (nutrition * modifier * 2).
    public void method_7585(int nutrition, float saturationModifier) {
        eat(nutrition, nutrition * saturationModifier * 2.0F);
    }

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(20, nutrition + foodLevel));
        saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturation + saturationLevel));
    }

    public int method_7586() {
        return foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float method_7589() {
        return saturationLevel;
    }

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0F);
    }

    // Exhaustion eats saturation, then food; a full bar heals every 80 ticks and an empty one hurts.
    public void method_7588(class_1657 player) {
        if (exhaustion > 4.0F) {
            exhaustion -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        // Minecraft also heals every 10 ticks from saturation when the bar is full, which this
        // stub does not.
        if (foodLevel >= 18 && player.method_6032() > 0 && player.method_6032() < player.method_6063()) {
            if (++foodTickTimer >= 80) {
                player.method_6025(1.0F);
                method_7583(6.0F);
                foodTickTimer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++foodTickTimer >= 80) {
                // The 10-health floor here is Minecraft's easy-difficulty rule, applied on every
                // difficulty.
                if (player.method_6032() > 10.0F) player.method_5643(player.method_37908().method_48963().starve(), 1.0F);
                foodTickTimer = 0;
            }
        } else {
            foodTickTimer = 0;
        }
    }
}

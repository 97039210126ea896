// Stand-in for Minecraft's AnimalMateGoal (class_1341).
package net.minecraft;

public class class_1341 extends class_1352 {
    public final class_1429 animal;
    public final double speed;
    private class_1429 mate;
    private int timer;

    public class_1341(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }

    // Without pathfinding, two animals in love within 8 blocks of each other breed after 60 ticks.
    @Override
    public void method_6268() {
        if (!animal.method_6479() || !(animal.method_37908() instanceof class_3218 world)) {
            mate = null;
            timer = 0;
            return;
        }
        if (mate == null || !mate.method_5805() || !mate.method_6479()) {
            timer = 0;
            mate = null;
            double best = 64.0;
            for (class_1429 other : world.method_8390(animal.getClass(), animal.method_5829().method_1014(8.0), animal::method_6474)) {
                double d = animal.method_5858(other);
                if (d < best) {
                    best = d;
                    mate = other;
                }
            }
        }
        // Minecraft also needs the pair within 3 blocks; here the timer alone decides.
        if (mate != null && ++timer >= 60) {
            animal.method_24650(world, mate);
            mate = null;
            timer = 0;
        }
    }
}

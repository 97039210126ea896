// Stand-in for Minecraft's TemptGoal (class_1391).
package net.minecraft;

import java.util.function.Predicate;

/**
 * Inherits an empty tick, so no mob follows food here.
 */
public class class_1391 extends class_1352 {
    public final class_1308 mob;
    public final double speed;
    public final Predicate<class_1799> foodPredicate;
    public final boolean canBeScared;

    public class_1391(class_1308 mob, double speed, Predicate<class_1799> foodPredicate, boolean canBeScared) {
        this.mob = mob;
        this.speed = speed;
        this.foodPredicate = foodPredicate;
        this.canBeScared = canBeScared;
    }
}

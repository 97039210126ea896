// Stand-in for Minecraft's WanderAroundFarGoal (class_1394).
package net.minecraft;

/**
 * Never makes the mob wander here.
 */
public class class_1394 extends class_1352 {
    public final class_1308 mob;
    public final double speed;

    public class_1394(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }
}

// Stand-in for Minecraft's MobEntity (class_1308).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);
    private boolean persistent;
    private int ambientSoundChance;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    public void method_5941(class_7 nodeType, float penalty) {
        pathfindingPenalties.put(nodeType, penalty);
    }

    public float method_5944(class_7 nodeType) {
        return pathfindingPenalties.getOrDefault(nodeType, nodeType.method_11());
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean method_17326() {
        return persistent;
    }

    protected class_3414 method_5994() {
        return null;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_37908().field_9236 || !method_5805() ? class_1269.field_5811 : method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481() || !method_5805() || method_37908().field_9236) return;
        // Only this one goal selector runs here, whereas Minecraft mobs also tick a target
        // selector, navigation, and move, look and jump controls.
        field_6201.method_6275();
        if (method_59922().method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -80;
            class_3414 sound = method_5994();
            if (sound != null) method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound, method_5634(), 1.0F, 1.0F);
        }
    }
}

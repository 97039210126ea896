// Stand-in for Minecraft's AreaEffectCloudEntity (class_1295).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1295 extends class_1297 {
    private final List<class_1293> effects = new ArrayList<>();
    private final Map<class_1297, Integer> affectedEntities = new HashMap<>();
    private int duration = 600, waitTime = 20;
    private float radius = 3.0F, radiusOnUse, radiusGrowth;

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6083, world);
        method_5814(x, y, z);
    }

    public void method_5603(float radius) {
        this.radius = radius;
    }

    public float method_5599() {
        return radius;
    }

    public void method_5604(int duration) {
        this.duration = duration;
    }

    public void method_5595(int waitTime) {
        this.waitTime = waitTime;
    }

    public void method_5609(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void method_5596(float radiusGrowth) {
        this.radiusGrowth = radiusGrowth;
    }

    public void method_5610(class_1293 effect) {
        effects.add(effect);
    }

    @Override
    public float method_17681() {
        return radius * 2.0F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (field_6012 >= waitTime + duration) {
            method_31472();
            return;
        }
        boolean waiting = field_6012 < waitTime;
        if (radiusGrowth != 0.0F) radius += radiusGrowth;
        if (radius < 0.5F) {
            method_31472();
            return;
        }
        if (field_6012 % 5 != 0) return;
        affectedEntities.entrySet().removeIf(e -> field_6012 >= e.getValue());
        if (waiting || effects.isEmpty()) return;
        // Unlike Minecraft, targets are not checked for whether splash potions affect them,
        // instant effects are not applied at once, and the reapplication delay is fixed at 20
        // ticks with no setter.
        for (class_1309 e : method_37908().method_8390(class_1309.class, method_5829(), class_1309::method_5805)) {
            double dx = e.method_23317() - method_23317(), dz = e.method_23321() - method_23321();
            if (affectedEntities.containsKey(e) || dx * dx + dz * dz > radius * radius) continue;
            affectedEntities.put(e, field_6012 + 20);
            for (class_1293 effect : effects) {
                e.method_6092(new class_1293(effect.method_5579(), effect.method_5584() / 4, effect.method_5578(), effect.method_5591(), effect.method_5581(), effect.method_5592()));
            }
            if (radiusOnUse != 0.0F) {
                radius += radiusOnUse;
                if (radius < 0.5F) {
                    method_31472();
                    return;
                }
            }
        }
    }
}

/*
 * A status effect that acts on every tick, since method_5552 returns true whatever the duration.
 * On the server, and only for class_1657 entities, it passes 20 to method_7580 on the object from
 * method_7344.
 */
package nortero.corrosylva.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class NutritiousEffect extends class_1291 {

    public NutritiousEffect(class_4081 type, int color) {
        super(type, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Server-side logic
        if (!entity.method_37908().field_9236 && entity instanceof class_1657 player) {
            player.method_7344().method_7580(20);
        }
        return true;
    }
}

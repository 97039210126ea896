package nortero.corrosylva.event;

import nortero.corrosylva.world.CurseState;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1588;
import net.minecraft.class_2561;

/**
 * Turns hostile mobs into cursed mobs while a curse is active, by naming them "Cursed ..." so
 * that CurseHandler counts their deaths.
 */
public class MobSpawnHandler {
    /**
     * Share of hostile mobs that become cursed while a curse is active.
     */
    private static final float CURSED_CHANCE = 0.3f;

    public static void register() {
        // Checks run cheapest first: the curse state is read only for unnamed hostiles, and the
        // random roll happens only while a curse is active.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Mobs that already carry a name, such as cursed mobs reloaded with their chunk or
            // named ones, are left alone.
            if (entity instanceof class_1588 hostile && !hostile.method_16914()
                    && CurseState.getOrCreate(world).isCurseActive()
                    && world.method_8409().method_43057() < CURSED_CHANCE) {
                // E.g. "Cursed Zombie"; naming the mob also makes any later load of it skip this
                // branch.
                hostile.method_5665(class_2561.method_43470("Cursed ").method_10852(hostile.method_5477())
                        .method_27692(class_124.field_1079));
                hostile.method_5834(true);
            }
        });
    }
}

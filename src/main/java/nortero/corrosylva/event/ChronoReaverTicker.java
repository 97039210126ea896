package nortero.corrosylva.event;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.item.custom.ChronoReaverItem;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

/**
 * Handles ticking for the Chrono Reaver's delayed damage system.
 */
public class ChronoReaverTicker {
    
    /**
     * Counts world ticks and wraps to 0 at 20, but nothing reads it, so it has no effect on the
     * delayed damage.
     */
    private static int debugTickCounter = 0;
    
    /**
     * Called every world tick to process delayed damage.
     */
    public static void onWorldTick(class_3218 world) {
        // DEBUG: Count ticks
        debugTickCounter++;
        if (debugTickCounter >= 20) {
            // Every second (20 ticks)
            debugTickCounter = 0;
        }
        
        // Process delayed damage for this world
        ChronoReaverItem.tickDelayedDamage(world);
    }
    
    /**
     * Registers the Chrono Reaver ticker with Fabric.
     */
    public static void register() {
        // END_WORLD_TICK fires once per loaded server world per tick, so tickDelayedDamage runs
        // once for each dimension, after that world's entities have ticked.
        ServerTickEvents.END_WORLD_TICK.register(ChronoReaverTicker::onWorldTick);
        Corrosylva.LOGGER.info("[CHRONO TICKER] Registered world tick handler!");
    }
}

package nortero.corrosylva.event;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.network.TechNetworkHandler;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

/**
 * Handles player join events and syncs tech tree data to new players.
 */
public class PlayerJoinHandler {
    
    /**
     * Register player join event handler.
     */
    public static void register() {
        // Sync runs on every join, so each login gets the current tech tree, not only first-time
        // players.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            Corrosylva.LOGGER.info("Player {} joined - syncing tech tree data", 
                handler.field_14140.method_5477().getString());
            
            // Sync tech tree to joining player
            TechNetworkHandler.syncToClient(handler.field_14140);
        });
    }
}

/*
 * Connects the mod's three payloads to Fabric networking and handles both sides of them.
 * registerPayloads must run before the receivers in registerServer and registerClient are set up.
 * A client asks for a tech through requestUnlock. The server receiver checks the request against
 * TechTreeRegistry and the player's TechTreeData attachment, takes the items, stores the new data,
 * applies any reward and answers through syncToClient. The client receiver rebuilds TechTreeData
 * from that answer and attaches it, while syncSmogStormToClients pushes the storm flag to the
 * players of one world.
 */
package nortero.corrosylva.network;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.client.SmogStormClientData;
import nortero.corrosylva.screen.techtree.TechNode;
import nortero.corrosylva.screen.techtree.TechTreeData;
import nortero.corrosylva.screen.techtree.TechTreeRegistry;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TechNetworkHandler {

    /**
     * Register all payload types in common initialization
     * Call this BEFORE registerServer() and registerClient()
     */
    public static void registerPayloads() {
        // Register S2C (Server to Client) payloads
        PayloadTypeRegistry.playS2C().register(TechTreeSyncPayload.ID, TechTreeSyncPayload.CODEC);

        // Register C2S (Client to Server) payloads
        PayloadTypeRegistry.playC2S().register(TechUnlockRequestPayload.ID, TechUnlockRequestPayload.CODEC);

        // Register smog storm sync
        PayloadTypeRegistry.playS2C().register(SmogStormSyncPayload.ID, SmogStormSyncPayload.CODEC);

        Corrosylva.LOGGER.info("Registered network payload types");
    }

    /**
     * Register server-side network handlers
     */
    public static void registerServer() {
        // Register receiver for unlock requests
        ServerPlayNetworking.registerGlobalReceiver(TechUnlockRequestPayload.ID,
                (payload, context) -> {
                    // The lookup, check and write are handed to context.server().execute as one
                    // task, so the attachment is read, tested and replaced within that task.
                    context.server().execute(() -> {
                        class_3222 player = context.player();
                        class_2960 techId = payload.techId();

                        Corrosylva.LOGGER.info("SERVER: Received unlock request for {} from {}",
                                techId, player.method_5477().getString());

                        TechTreeData data = TechTreeData.getOrCreate(player);
                        TechNode node = TechTreeRegistry.getNode(techId);

                        // An id with no node in TechTreeRegistry is refused with a message only;
                        // unlike a failed check below, no resync is sent.
                        if (node == null) {
                            player.method_7353(class_2561.method_43470("§cInvalid tech!"), false);
                            return;
                        }

                        // On refusal nothing is consumed or stored, and the resync sends the
                        // server's unchanged data back so the client's view matches it again.
                        if (!data.canUnlockTech(techId, node, player)) {
                            player.method_7353(class_2561.method_43470("§cCannot unlock tech!"), false);
                            syncToClient(player); // Resync to clear invalid request
                            return;
                        }

                        // Consume items
                        TechTreeData.consumeRequiredItems(player, node);

                        // Unlock the tech
                        TechTreeData newData = data.withTechUnlocked(techId, node.getCost());
                        // Only newData is stored, and the RP in the message below is read from it,
                        // not from data.
                        player.setAttached(TechTreeData.ATTACHMENT, newData);

                        // Apply the reward, if any
                        if (node.getReward() != null) {
                            node.getReward().apply(player);
                        }

                        player.method_7353(class_2561.method_43470("§aTech unlocked! RP remaining: " + newData.getResearchPoints()), false);

                        // Sync back to client
                        syncToClient(player);
                    });
                });

        Corrosylva.LOGGER.info("Registered server network handlers");
    }

    /**
     * Register client-side network handlers (call from ClientModInitializer)
     */
    public static void registerClient() {
        // Register receiver for tech tree sync
        ClientPlayNetworking.registerGlobalReceiver(TechTreeSyncPayload.ID,
                (payload, context) -> {
                    // Runs through context.client().execute like the server side; if there is no
                    // player at that moment, the sync is dropped and not kept for later.
                    context.client().execute(() -> {
                        // Update client-side tech tree data
                        if (context.player() != null) {
                            Corrosylva.LOGGER.info("CLIENT: Received tech tree sync - {} techs, {} RP",
                                    payload.unlockedTechs().size(), payload.researchPoints());

                            // Builds a new TechTreeData from the three payload fields and replaces
                            // the client player's attachment with it, so nothing from the old one
                            // is merged in.
                            TechTreeData newData = TechTreeData.fromSync(payload.unlockedTechs(),
                                    payload.researchPoints(),
                                    payload.lastUnlockedTech());

                            // Set the attachment on the client player entity
                            context.player().setAttached(TechTreeData.ATTACHMENT, newData);
                        }
                    });
                });

        // Register smog storm sync handler
        ClientPlayNetworking.registerGlobalReceiver(SmogStormSyncPayload.ID,
                (payload, context) -> {
                    context.client().execute(() -> {
                        // Each received flag is handed to SmogStormClientData.setStormActive as it
                        // arrives.
                        SmogStormClientData.setStormActive(payload.active());
                    });
                });

        Corrosylva.LOGGER.info("Registered client network handlers");
    }

    /**
     * Sync smog storm state to all players in a world
     */
    public static void syncSmogStormToClients(class_3218 world, boolean active) {
        // One payload object is built and sent to each player in world.method_18456(), so players
        // in other worlds get no update from this call.
        SmogStormSyncPayload payload = new SmogStormSyncPayload(active);

        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Sync tech tree data to a specific client
     */
    public static void syncToClient(class_3222 player) {
        // Because of getOrCreate, a player with no stored data is still sent a payload, built from
        // whatever getOrCreate returns.
        TechTreeData data = TechTreeData.getOrCreate(player);

        TechTreeSyncPayload payload = new TechTreeSyncPayload(
                data.getUnlockedTechs(),
                data.getResearchPoints(),
                data.getLastUnlockedTech()
        );

        Corrosylva.LOGGER.info("SERVER: Syncing tech tree to client - {} techs, {} RP",
                data.getUnlockedTechs().size(), data.getResearchPoints());

        ServerPlayNetworking.send(player, payload);
    }

    /**
     * Request tech unlock from server (called from client)
     */
    public static void requestUnlock(class_2960 techId) {
        Corrosylva.LOGGER.info("CLIENT: Requesting unlock for {}", techId);
        // Only the id is sent and nothing local changes here; the client's TechTreeData changes
        // only when a TechTreeSyncPayload comes back, which an unknown id never triggers.
        ClientPlayNetworking.send(new TechUnlockRequestPayload(techId));
    }
}

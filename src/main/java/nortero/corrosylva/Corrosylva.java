/*
 * Sets up the mod's common side at startup. onInitialize makes static calls on other classes to
 * register network payloads and handlers, content (item groups, effects, items, blocks, entities,
 * sounds, particles, block entities), world generation and loot changes, event handlers, debug
 * commands and a structure placer. Two server hooks are wired inline: an end-of-world-tick pass
 * for sword dash damage and a disconnect hook for the bio synchronizer. A final log line marks the
 * end of setup.
 */
package nortero.corrosylva;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.block.entity.ModBlockEntities;
import nortero.corrosylva.command.QuestDebugCommand;
import nortero.corrosylva.command.SmogStormCommand;
import nortero.corrosylva.command.TechDebugCommand;
import nortero.corrosylva.effect.ModEffects;
import nortero.corrosylva.entity.ModEntities;
import nortero.corrosylva.entity.custom.MantisEntity;
import nortero.corrosylva.event.ChronoReaverTicker;
import nortero.corrosylva.event.CurseHandler;
import nortero.corrosylva.event.FactoryDefenderEventHandler;
import nortero.corrosylva.event.LoreHandler;
import nortero.corrosylva.event.MobSpawnHandler;
import nortero.corrosylva.event.NetherPortalHandler;
import nortero.corrosylva.event.PlayerJoinHandler;
import nortero.corrosylva.event.SmogStormHandler;
import nortero.corrosylva.event.StructureMusicHandler;
import nortero.corrosylva.item.ModItemGroups;
import nortero.corrosylva.item.ModItems;
import nortero.corrosylva.item.custom.BioSynchronizerItem;
import nortero.corrosylva.item.custom.ChargedBurstSwordItem;
import nortero.corrosylva.network.TechNetworkHandler;
import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.screen.ModScreenHandlerTypes;
import nortero.corrosylva.screen.techtree.TechTreeData;
import nortero.corrosylva.sound.ModSounds;
import nortero.corrosylva.util.CutsceneManager;
import nortero.corrosylva.util.ModLootTablesModifiers;
import nortero.corrosylva.world.FixedLocationStructurePlacer;
import nortero.corrosylva.world.gen.ModWorldGeneration;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Corrosylva implements ModInitializer {
    public static final String MOD_ID = "corrosylva";
    /**
     * Shared logger named after MOD_ID, used here to report the attachment identifier and the end
     * of setup.
     */
    public static final Logger LOGGER = LoggerFactory. getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Payload registration runs first, ahead of registerServer and every other handler set up
        // below.
        TechNetworkHandler.registerPayloads();
        // The tech data attachment type must exist before a player's saved data is read, or that
        // data is skipped on load; reading the field registers it.
        LOGGER.info("Registered attachment {}", TechTreeData.ATTACHMENT.identifier());
        StructureMusicHandler.register();
        TechNetworkHandler.registerServer();
        ChronoReaverTicker.register();
        // After each world finishes its tick, every player in that world gets a dash-damage check,
        // so the check runs once per player per world tick.
        ServerTickEvents.END_WORLD_TICK.register(world -> world.method_18456().forEach(player -> ChargedBurstSwordItem.tickDashDamage(player, world)));
        // When a connection closes, the bio synchronizer receives that connection's player field
        // together with that player's world.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> BioSynchronizerItem.onPlayerLogout(handler.field_14140, handler.field_14140.method_37908()));
        ModItemGroups.registerItemGroups();
        ModEffects.registerEffects();
        ModItems.registerModItems();
        ModBlocks.registerModBlocks();
        ModEntities.registerModEntities();
        // Default attributes for the mantis are added once the entity types are registered; a
        // living entity type with no default attributes cannot be spawned.
        FabricDefaultAttributeRegistry.register(ModEntities.MANTIS, MantisEntity.createAttributes());
        ModSounds.registerSounds();
        ModWorldGeneration.generateModWorldGen();
        FactoryDefenderEventHandler.register();
        ModScreenHandlerTypes.registerScreenHandlers();
        ModLootTablesModifiers.modifyLootTables();
        CutsceneManager.initialize();
        MobSpawnHandler.register();
        CurseHandler.register();
        LoreHandler.register();
        PlayerJoinHandler.register();
        ModBlockEntities.registerBlockEntities();
        NetherPortalHandler.register();
        ModParticles.registerParticles();
        TechDebugCommand.register();
        SmogStormHandler.register();
        SmogStormCommand.register();
        QuestDebugCommand.register();
        FixedLocationStructurePlacer.register();

        // Reached only if every registration call above returned without throwing.
        LOGGER.info("Corrosylva initialized!");
    }
}

package nortero.corrosylva;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.block.entity.ModBlockEntities;
import nortero.corrosylva.command.QuestDebugCommand;
import nortero.corrosylva.command.SmogStormCommand;
import nortero.corrosylva.command.TechDebugCommand;
import nortero.corrosylva.effect.ModEffects;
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
import nortero.corrosylva.network.TechNetworkHandler;
import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.screen.ModScreenHandlerTypes;
import nortero.corrosylva.sound.ModSounds;
import nortero.corrosylva.util.CutsceneManager;
import nortero.corrosylva.util.ModLootTablesModifiers;
import nortero.corrosylva.world.FixedLocationStructurePlacer;
import nortero.corrosylva.world.gen.ModWorldGeneration;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint that Fabric runs on both client and dedicated server. Everything registered
 * here must exist on both sides so registry contents line up.
 */
public class Corrosylva implements ModInitializer {
    public static final String MOD_ID = "corrosylva";
    public static final Logger LOGGER = LoggerFactory. getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Payload types are registered before the server receivers in the call after next, because
        // a receiver can only be bound to a payload type that is already registered.
        TechNetworkHandler.registerPayloads();
        StructureMusicHandler.register();
        TechNetworkHandler.registerServer();
        ChronoReaverTicker.register();
        ModItemGroups.registerItemGroups();
        ModEffects.registerEffects();
        // Items are registered before blocks here, so no item created in this call can look up a
        // block from ModBlocks through the registry yet.
        ModItems.registerModItems();
        ModBlocks.registerModBlocks();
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
        // Block entity types are registered after ModBlocks, since a block entity type is built
        // from blocks that must already exist.
        ModBlockEntities.registerBlockEntities();
        NetherPortalHandler.register();
        ModParticles.registerParticles();
        TechDebugCommand.register();
        SmogStormHandler.register();
        SmogStormCommand.register();
        QuestDebugCommand.register();
        FixedLocationStructurePlacer.register();

        // Reached only if no call above throws. A failed registration aborts loading before this
        // line.
        LOGGER.info("Corrosylva initialized!");
    }
}

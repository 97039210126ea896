/*
 * Client-side setup. onInitializeClient binds screen handler types to their screens, particle
 * types to factories, and entity types to model layers and renderers. It also adds a HUD overlay,
 * an overlay feature layer on living entities, a per-tick smog storm update and client network
 * handling. Finally it adds an item model predicate for the info book and a shared render layer
 * for a set of plant, trapdoor, grate and turret blocks.
 */
package nortero.corrosylva;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.client.IndustrialFireOverlay;
import nortero.corrosylva.client.SmogStormClientData;
import nortero.corrosylva.client.renderer.IndustrialFireOverlayFeatureRenderer;
import nortero.corrosylva.entity.ModEntities;
import nortero.corrosylva.entity.client.IndustryTNTModel;
import nortero.corrosylva.entity.client.IndustryTNTRenderer;
import nortero.corrosylva.entity.client.MantisModel;
import nortero.corrosylva.entity.client.MantisRenderer;
import nortero.corrosylva.item.ModItems;
import nortero.corrosylva.item.custom.InfoBookItem;
import nortero.corrosylva.network.TechNetworkHandler;
import nortero.corrosylva.particle.IndustrialFireParticle;
import nortero.corrosylva.particle.ModParticles;
import nortero.corrosylva.particle.PollutionParticle;
import nortero.corrosylva.particle.WindBlownDustParticle;
import nortero.corrosylva.screen.InfoBookScreen;
import nortero.corrosylva.screen.InnovationCodexScreen;
import nortero.corrosylva.screen.ModScreenHandlerTypes;
import nortero.corrosylva.screen.TunnelerScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3929;
import net.minecraft.class_5272;

public class CorrosylvaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each screen handler type is paired with a screen constructor, so when that handler is
        // opened the client builds the matching screen around it.
        class_3929.method_17542(ModScreenHandlerTypes.TUNNELER_SCREEN_HANDLER, TunnelerScreen::new);
        class_3929.method_17542(ModScreenHandlerTypes.INFO_BOOK_SCREEN_HANDLER, InfoBookScreen::new);
        class_3929.method_17542(ModScreenHandlerTypes.INNOVATION_CODEX_SCREEN_HANDLER, InnovationCodexScreen::new);

        // Each particle type gets a factory, built from the particle's sprite set, that creates
        // particle instances whenever one is spawned on the client.
        ParticleFactoryRegistry.getInstance().register(ModParticles.POLLUTION_PARTICLE, PollutionParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.INDUSTRIAL_FIRE_PARTICLE, IndustrialFireParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.WIND_BLOWN_DUST, WindBlownDustParticle.Factory::new);
        // A model layer is registered with the method that supplies its textured model data, so
        // the renderer registered next can bake its model from that layer.
        EntityModelLayerRegistry.registerModelLayer(IndustryTNTModel.INDUSTRYTNT, IndustryTNTModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.INDUSTRY_TNT, IndustryTNTRenderer::new);
        EntityModelLayerRegistry.registerModelLayer(MantisModel.MANTIS, MantisModel::getTexturedModelData);
        EntityRendererRegistry.register(ModEntities.MANTIS, MantisRenderer::new);

        // The overlay object is called on every HUD render pass.
        HudRenderCallback.EVENT.register(new IndustrialFireOverlay());

        TechNetworkHandler.registerClient();

        // The info book gets a model predicate with id corrosylva:open, whose value the item's
        // model overrides can test to switch models.
        class_5272.method_27879(ModItems.INFO_BOOK,
                class_2960.method_60655(Corrosylva.MOD_ID, "open"), InfoBookItem.getOpenPredicateProvider());

        // The callback runs once for each living entity renderer, so every living entity gains the
        // industrial fire overlay layer; the cast hands the entity renderer to the feature
        // renderer as its context.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            registrationHelper.register(new IndustrialFireOverlayFeatureRenderer<>((class_3883) entityRenderer));
        });

        // SmogStormClientData advances once at the end of every client tick; the call takes no
        // world or player.
        ClientTickEvents.END_CLIENT_TICK.register(client -> SmogStormClientData.tick());

        // These blocks all map to the same non-default render layer, which lets transparent pixels
        // in their textures show as gaps rather than as solid faces.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CORRODED_LEAVES, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.WILTED_STEM, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TOXIC_FERN, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.SCORVETCH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.POTTED_WILTED_STEM, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.POTTED_TOXIC_FERN, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.POTTED_SCORVETCH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.RUSTED_IRON_GRATE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CORRODED_TRAPDOOR, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.CORRODED_STEEL_TRAPDOOR, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.AUTO_TURRET, class_1921.method_23581());

        class_5272.method_27879(ModItems.INFO_BOOK,
                class_2960.method_60655(Corrosylva.MOD_ID, "open"), InfoBookItem.getOpenPredicateProvider());
    }
}

// Stand-in for Minecraft's MinecraftClient (class_310): the client half of the single-player session.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import java.util.Map;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    // The integrated server of the session; set by the host.
    public MinecraftServer server;
    private final class_1041 window = new class_1041();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        // A null screen with a dead player stays null here, while Minecraft would open the death
        // screen or request a respawn.
        if (screen == null && field_1687 == null) screen = new class_442();
        class_437 old = field_1755;
        field_1755 = screen;
        if (old != null) old.method_25432();
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    // Client and server share one thread here, so tasks run at once.
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Only these steps run here, while Minecraft's client tick also ticks the world's entities and
     * fires START_CLIENT_TICK first.
     */
    public void method_1574() {
        if (field_1687 != null && field_1724 != null) {
            class_2338 at = field_1724.method_24515();
            field_1687.doRandomBlockDisplayTicks(at.method_10263(), at.method_10264(), at.method_10260());
        }
        if (field_1687 != null) field_1687.tickParticles();
        // The client player ticks its own copies of its effects: their client branches run here.
        if (field_1724 != null) field_1724.tickStatusEffects();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // One frame: fog, the client world's entities and particles seen from the player's eyes, the HUD, then the open screen.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(int mouseX, int mouseY) {
        class_4184 camera = new class_4184();
        if (field_1687 != null && field_1724 != null) {
            class_758.method_3210(camera, 1.0F, field_1687, 12, 0.0F);
            class_758.method_3211(camera, class_758.class_4596.field_20946, 192.0F, false, 1.0F);
            // Terrain within the view distance (12 chunks): one line per render layer naming the blocks drawn in it. Blocks
            // without an entry in BlockRenderLayerMap are drawn solid (vanilla's own cutout blocks are not listed here).
            Map<String, Map<String, Integer>> layers = new LinkedHashMap<>();
            layers.put("solid", new TreeMap<>());
            field_1687.blocks.forEach((pos, state) -> {
                if (Math.abs(pos.method_10263() - field_1724.method_23317()) > 192 || Math.abs(pos.method_10260() - field_1724.method_23321()) > 192) return;
                class_1921 layer = BlockRenderLayerMap.INSTANCE.blocks.get(state.method_26204());
                layers.computeIfAbsent(layer == null ? "solid" : layer.toString(), l -> new TreeMap<>())
                        .merge(class_7923.field_41175.method_10221(state.method_26204()).toString(), 1, Integer::sum);
            });
            layers.forEach((layer, blocks) -> {
                if (!blocks.isEmpty()) class_332.record("layer " + layer + ": " + blocks.entrySet().stream()
                        .map(e -> e.getKey() + " x" + e.getValue()).collect(Collectors.joining(", ")));
            });
            double eyeY = field_1724.method_23318() + field_1724.method_5751();
            for (class_1297 entity : new ArrayList<>(field_1687.entities)) {
                if (entity == field_1724 || entity.method_31481()) continue;
                class_897 renderer = renderers.computeIfAbsent(entity.method_5864(), t -> EntityRendererRegistry.createRenderer(entity, new class_5617.class_5618()));
                if (renderer == null) continue;
                class_4587 matrices = new class_4587();
                matrices.method_22904(entity.method_23317() - field_1724.method_23317(), entity.method_23318() - eyeY, entity.method_23321() - field_1724.method_23321());
                renderer.method_3936(entity, entity.method_36454(), 1.0F, matrices, class_4597.RECORDING, 15728880);
            }
            field_1687.renderParticles(camera, 1.0F);
            // First person: with an empty main hand the player's own arm is drawn in the player's skin.
            if (field_1724.method_6047().method_7960()) class_332.record("arm skin " + field_1724.method_52814().texture());
            // The HUD: the hotbar's items, then what mods add.
            class_332 hud = new class_332();
            for (int i = 0; i < 9; i++) hud.method_51427(field_1724.method_31548().method_5438(i), window.method_4486() / 2 - 88 + i * 20, window.method_4502() - 19);
            HudRenderCallback.EVENT.invoker().onHudRender(hud, ignoreFreeze -> 1.0F);
        }
        if (field_1755 != null) field_1755.method_25394(new class_332(), mouseX, mouseY, 1.0F);
    }
}

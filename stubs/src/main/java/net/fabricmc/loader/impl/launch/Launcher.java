// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, applies the mixins, calls the entrypoints, starts the game.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage: Launcher            start the console game (main, then client entrypoints)
 *        Launcher --datagen DIR   run the fabric-datagen entrypoints into DIR
 */
public final class Launcher {
    private static JsonObject modJson;
    private static boolean booted;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length >= 2 && args[0].equals("--datagen")) {
            boot();
            Class.forName("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator", true, loader())
                    .getMethod("runEntrypoints", List.class, String.class)
                    .invoke(null, entrypoints("fabric-datagen"), args[1]);
            return;
        }
        boot();
        Class.forName("net.minecraft.server.ConsoleHost", true, loader())
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static ClassLoader loader() {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        if (!(loader instanceof MixinClassLoader)) {
            throw new IllegalStateException("Start the JVM with -Djava.system.class.loader=" + MixinClassLoader.class.getName());
        }
        return loader;
    }

    /** Applies the mod's mixin configs and runs its main and client entrypoints, once per JVM. */
    public static synchronized void boot() throws Exception {
        if (booted) {
            return;
        }
        booted = true;
        mixins();
        ClassLoader loader = loader();
        // Main then client entrypoints run on every start; Fabric Loader runs client ones only on
        // the client.
        for (Object entrypoint : entrypoints("main")) {
            ((net.fabricmc.api.ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints("client")) {
            ((net.fabricmc.api.ClientModInitializer) entrypoint).onInitializeClient();
        }
        // Loads every mixin target now, so a mixin whose target or member is missing fails the start.
        for (org.spongepowered.asm.mixin.transformer.Config config : Mixins.getConfigs()) {
            IMixinConfig mixinConfig = config.getConfig();
            for (String target : mixinConfig.getTargets()) {
                Class.forName(target.replace('/', '.'), false, loader);
            }
        }
    }

    /** Reads fabric.mod.json and applies its mixin configs, once; the class loader calls this before it defines the
     *  first game or mod class, so a class loaded before boot() (e.g. while a test class is verified) is transformed too. */
    static synchronized void mixins() throws Exception {
        if (modJson != null) {
            return;
        }
        ClassLoader loader = loader();
        try (InputStream in = loader.getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json not found on the class path");
            }
            modJson = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        if (modJson.has("mixins")) {
            // Object entries with config and environment keys, which Fabric Loader accepts, fail
            // in getAsString here; every config applies on either side.
            for (JsonElement config : modJson.getAsJsonArray("mixins")) {
                if (loader.getResource(config.getAsString()) == null) {
                    throw new IllegalStateException("Mixin config " + config.getAsString() + " not found");
                }
                Mixins.addConfiguration(config.getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinClassLoader.transformer = StandInMixinService.transformerFactory.createTransformer();
    }

    /** Instances of the entrypoint classes named under this key of fabric.mod.json. */
    public static List<Object> entrypoints(String key) throws Exception {
        List<Object> result = new ArrayList<>();
        JsonObject points = modJson.getAsJsonObject("entrypoints");
        if (points == null || !points.has(key)) {
            return result;
        }
        for (JsonElement element : points.getAsJsonArray(key)) {
            // The adapter key is ignored and member references with "::" are not resolved, unlike
            // Fabric Loader.
            String name = element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString();
            Class<?> type;
            try {
                type = Class.forName(name, true, loader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Entrypoint '" + key + "' class not found: " + name, e);
            }
            result.add(type.getDeclaredConstructor().newInstance());
        }
        return result;
    }
}

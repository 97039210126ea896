// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7877;
import net.minecraft.class_7923;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputDir, String modId, CompletableFuture<class_7225.class_7874> registries) {
        this.output = new FabricDataOutput(modId, outputDir);
        this.registries = registries;
    }

    // The loader's datagen mode: runs every fabric-datagen entrypoint into outDir and prints how many files it wrote.
    public static void runEntrypoints(List<Object> entrypoints, String outDir) throws Exception {
        Path out = Path.of(outDir);
        Set<Path> written = ConcurrentHashMap.newKeySet();
        class_7403 writer = (path, data, hash) -> {
            class_7403.field_39439.method_43346(path, data, hash);
            written.add(path);
        };
        for (Object entrypoint : entrypoints) create((DataGeneratorEntrypoint) entrypoint, out).run(writer);
        System.out.println("Data generation wrote " + written.size() + " files to " + out.toAbsolutePath().normalize());
    }

    // One entrypoint's generator, as Fabric builds it: buildRegistry's registries over the game's, then its providers.
    public static FabricDataGenerator create(DataGeneratorEntrypoint entrypoint, Path outputDir) throws Exception {
        class_7877 registryBuilder = new class_7877();
        entrypoint.buildRegistry(registryBuilder);
        String modId;
        // The mod id comes from the first fabric.mod.json on the system class path, not from the
        // mod container as in Fabric API; if that file is absent the reader gets a null stream and
        // this throws.
        try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            modId = JsonParser.parseReader(in).getAsJsonObject().get("id").getAsString();
        }
        FabricDataGenerator generator = new FabricDataGenerator(outputDir, modId,
                CompletableFuture.completedFuture(registryBuilder.createWrapperLookup(class_7923.LOOKUP)));
        entrypoint.onInitializeDataGenerator(generator);
        return generator;
    }

    public String getModId() {
        return output.getModId();
    }

    public Pack createPack() {
        return new Pack();
    }

    public List<class_2405> getProviders() {
        return providers;
    }

    // Runs every provider in the order added, writing its files under the output folder.
    public void run(class_7403 writer) {
        for (class_2405 provider : providers) provider.method_10319(writer).join();
    }

    public final class Pack {
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}

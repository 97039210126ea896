// Stand-in for Minecraft's PersistentStateManager (class_26): states read from and written to <world>/data/<id>.dat.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_26 {
    private final Map<String, class_18> loaded = new LinkedHashMap<>();
    private final Path directory;
    private final MinecraftServer server;

    public class_26(Path directory, MinecraftServer server) {
        this.directory = directory;
        this.server = server;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            class_2487 nbt = readFile(directory.resolve(id + ".dat"));
            state = nbt != null ? type.deserializer().apply(nbt.method_10562("data"), server.registries) : type.constructor().get();
            loaded.put(id, state);
        }
        return (T) state;
    }

    public void method_125() {
        loaded.forEach((id, state) -> {
            if (!state.method_79()) return;
            class_2487 nbt = new class_2487();
            // Only the data tag is written; Minecraft also stores a DataVersion beside it and runs
            // older files through the data fixer when reading.
            nbt.method_10566("data", state.method_75(new class_2487(), server.registries));
            writeFile(directory.resolve(id + ".dat"), nbt);
            state.method_78(false);
        });
    }

    static class_2487 readFile(Path file) {
        try {
            return Files.isRegularFile(file) ? class_2507.method_30613(file) : null;
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + file, e);
        }
    }

    static void writeFile(Path file, class_2487 nbt) {
        try {
            class_2507.method_30614(nbt, file);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + file, e);
        }
    }
}

// Stand-in for Minecraft's DataOutput (class_7784).
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path path;

    public class_7784(Path path) {
        this.path = path;
    }

    public Path getPath() {
        return path;
    }

    // <root>/<data|assets>/<namespace>/<directory>/<path>.json
    public Path resolveJson(String packType, String directory, class_2960 id) {
        return path.resolve(packType).resolve(id.method_12836()).resolve(directory).resolve(id.method_12832() + ".json");
    }
}

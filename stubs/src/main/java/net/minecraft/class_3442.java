// Stand-in for Minecraft's ServerStatHandler (class_3442): stats read from and saved to <world>/stats/<uuid>.dat.
package net.minecraft;

import java.nio.file.Path;

public class class_3442 extends class_3469 {
    public class_3442(Path file) {
        // Read as NBT here, while Minecraft keeps stats as JSON.
        class_2487 nbt = class_26.readFile(file);
        if (nbt != null) for (String key : nbt.method_10541()) values.put(key, nbt.method_10550(key));
    }

    public void save(Path file) {
        class_2487 nbt = new class_2487();
        values.forEach(nbt::method_10569);
        class_26.writeFile(file, nbt);
    }
}

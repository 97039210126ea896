// Stand-in for Fabric API's ParticleFactoryRegistry: factories per particle type, each type's sprite named <ns>:particle/<path>.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        class_2960 id = class_7923.field_41180.method_10221(type);
        // A single sprite with this name is made, while the real registry takes the sprite list
        // from the particle's JSON definition once resources load.
        List<class_1058> sprites = List.of(new class_1058(class_2960.method_60655(id.method_12836(), "particle/" + id.method_12832())));
        factories.put(type, constructor.create(() -> sprites));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_703 create(T parameters, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        class_707<T> factory = (class_707<T>) factories.get(parameters.method_10295());
        return factory == null ? null : factory.method_3090(parameters, world, x, y, z, vx, vy, vz);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}

// Stand-in for Minecraft's ClientWorld (class_638): the client's view of a world, plus its particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    public final List<class_703> particles = new ArrayList<>();

    public class_638(class_5321<class_1937> registryKey) {
        super(registryKey, true);
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz) {
        class_703 particle = ParticleFactoryRegistry.getInstance().create(parameters, this, x, y, z, vx, vy, vz);
        if (particle != null) particles.add(particle);
    }

    public void renderParticles(class_4184 camera, float tickDelta) {
        for (class_703 p : particles) {
            Object layer = p.method_18122() + (p instanceof class_4003 s && s.field_17886 != null ? "[" + s.field_17886 + "]" : "");
            p.method_3074(new class_4597.Recorder(layer), camera, tickDelta);
        }
    }

    public void tickParticles() {
        for (class_703 p : new ArrayList<>(particles)) {
            p.method_3070();
            if (!p.method_3086()) particles.remove(p);
        }
    }
}

// Stand-in for Minecraft's ClientWorld (class_638): the client's view of a world, plus its particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    public final List<class_703> particles = new ArrayList<>();
    private final java.util.Random gaussian = new java.util.Random();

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

    // The particle packet from the server, spread as the client's network handler does (count 0: one particle moving at offset * speed).
    public void onParticles(class_2394 parameters, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count == 0) {
            method_8406(parameters, x, y, z, dx * speed, dy * speed, dz * speed);
            return;
        }
        for (int i = 0; i < count; i++) {
            method_8406(parameters, x + gaussian.nextGaussian() * dx, y + gaussian.nextGaussian() * dy, z + gaussian.nextGaussian() * dz,
                    gaussian.nextGaussian() * speed, gaussian.nextGaussian() * speed, gaussian.nextGaussian() * speed);
        }
    }

    public void renderParticles(class_4184 camera, float tickDelta) {
        for (class_703 p : particles) {
            Object layer = p.method_18122() + (p instanceof class_4003 s && s.field_17886 != null ? "[" + s.field_17886 + "]" : "");
            p.method_3074(new class_4597.Recorder(layer), camera, tickDelta);
        }
    }

    // Random display ticks around the player, as vanilla's doRandomBlockDisplayTicks: 667 blocks picked within 16 and 667 within 32.
    public void doRandomBlockDisplayTicks(int x, int y, int z) {
        for (int i = 0; i < 1334; i++) {
            int r = i % 2 == 0 ? 16 : 32;
            class_2338 p = new class_2338(x + field_9229.method_43048(r) - field_9229.method_43048(r), y + field_9229.method_43048(r) - field_9229.method_43048(r),
                    z + field_9229.method_43048(r) - field_9229.method_43048(r));
            class_2680 s = method_8320(p);
            s.method_26204().method_9496(s, this, p, field_9229);
        }
    }

    public void tickParticles() {
        for (class_703 p : new ArrayList<>(particles)) {
            p.method_3070();
            if (!p.method_3086()) particles.remove(p);
        }
    }
}

// Stand-in for Minecraft's Explosion (class_1927): clears blocks in a sphere and hurts and pushes entities nearby.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final double x, y, z;
    private final float power;
    private final boolean createFire;
    private final List<class_2338> affectedBlocks = new ArrayList<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire, class_1937.class_7867 sourceType) {
        this.world = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.createFire = createFire;
    }

    /**
     * Blocks are chosen within a sphere by distance and resistance, not by Minecraft's rays from
     * the centre, and damage and push ignore exposure, so walls shield nothing here.
     */
    public void method_8348() {
        int r = (int) Math.ceil(power);
        class_2338 c = class_2338.method_49638(new class_243(x, y, z));
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = c.method_10069(dx, dy, dz);
                    double dist = Math.sqrt(sq(p.method_10263() + 0.5 - x) + sq(p.method_10264() + 0.5 - y) + sq(p.method_10260() + 0.5 - z));
                    class_2680 s = world.method_8320(p);
                    if (s.method_26215() || dist > power) continue;
                    float resistance = s.method_26204().field_23155.resistance;
                    if ((power - dist) * 1.3F > (resistance + 0.3F) * 0.3F) affectedBlocks.add(p);
                }
        double q = power * 2.0;
        class_238 box = new class_238(x - q - 1, y - q - 1, z - q - 1, x + q + 1, y + q + 1, z + q + 1);
        for (class_1297 e : world.method_8333(entity, box, e -> true)) {
            double ex = e.method_23317() - x, ey = e.method_33571().field_1351 - y, ez = e.method_23321() - z;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            double w = 1.0 - Math.sqrt(e.method_5649(x, y, z)) / q;
            if (w <= 0 || dist == 0) continue;
            e.method_5643(world.method_48963().method_48819(entity, entity), (float) ((int) ((w * w + w) / 2.0 * 7.0 * q + 1.0)));
            e.method_18799(e.method_18798().method_1031(ex / dist * w, ey / dist * w, ez / dist * w));
        }
    }

    private static double sq(double v) {
        return v * v;
    }

    public void method_8350(boolean particles) {
        for (class_1657 p : world.method_18456()) {
            // The sound reaches server players within 64 blocks only as a text line, not as a real
            // sound.
            if (p instanceof class_3222 sp && p.method_5649(x, y, z) < 64 * 64) class_3222.OUTPUT.accept(sp, "[sound] minecraft:entity.generic.explode");
        }
        for (class_2338 p : affectedBlocks) {
            class_2680 s = world.method_8320(p);
            if (s.method_26215()) continue;
            class_2248 block = s.method_26204();
            if (block.method_9533(this)) class_2248.method_9497(s, world, p);
            world.method_8652(p, class_2246.field_10124.method_9564(), 3);
            block.method_9586(world, p, this);
        }
        if (createFire) {
            for (class_2338 p : affectedBlocks) {
                // Fire needs only a non-air block below here, while Minecraft asks for an opaque
                // full cube.
                if (world.field_9229.method_43048(3) == 0 && world.method_8320(p).method_26215() && !world.method_8320(p.method_10074()).method_26215()) {
                    world.method_8501(p, class_2246.field_10036.method_9564());
                }
            }
        }
    }
}

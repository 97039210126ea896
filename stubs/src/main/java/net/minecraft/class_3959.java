// Stand-in for Minecraft's RaycastContext (class_3959): walks the blocks on a segment and hits the first shape.
package net.minecraft;

public class class_3959 {
    private final class_243 start, end;
    private final class_3960 shapeType;

    /**
     * fluidHandling and entity are dropped: fluids never stop the ray here and shapes get no
     * entity context, while Minecraft uses both.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
    }

    class_3965 cast(class_1922 world) {
        double dx = end.field_1352 - start.field_1352, dy = end.field_1351 - start.field_1351, dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352), y = (int) Math.floor(start.field_1351), z = (int) Math.floor(start.field_1350);
        int ex = (int) Math.floor(end.field_1352), ey = (int) Math.floor(end.field_1351), ez = (int) Math.floor(end.field_1350);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - frac(start.field_1352) : frac(start.field_1352));
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - frac(start.field_1351) : frac(start.field_1351));
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - frac(start.field_1350) : frac(start.field_1350));
        // Gives up after 4096 block steps and falls through to a miss; Minecraft's raycast has no
        // such cap.
        for (int guard = 0; guard < 4096; guard++) {
            class_3965 hit = hitBlock(world, new class_2338(x, y, z));
            if (hit != null) return hit;
            if (x == ex && y == ey && z == ez) break;
            if (tx <= ty && tx <= tz) { if (tx > 1) break; x += sx; tx += tdx; }
            else if (ty <= tz) { if (ty > 1) break; y += sy; ty += tdy; }
            else { if (tz > 1) break; z += sz; tz += tdz; }
        }
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        class_2350 facing = ax >= ay && ax >= az ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                : ay >= az ? (dy > 0 ? class_2350.field_11036 : class_2350.field_11033) : (dz > 0 ? class_2350.field_11035 : class_2350.field_11043);
        return class_3965.method_17778(end, facing, class_2338.method_49638(end));
    }

    private static double frac(double v) {
        return v - Math.floor(v);
    }

    private class_3965 hitBlock(class_1922 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return null;
        class_265 shape = shapeType == class_3960.field_17558 ? state.method_26220(world, pos) : state.method_26218(world, pos);
        class_3965 best = null;
        double bestT = Double.MAX_VALUE;
        for (class_238 b : shape.method_1090()) {
            double[] r = clip(b.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260()));
            if (r != null && r[0] < bestT) {
                bestT = r[0];
                class_243 p = new class_243(start.field_1352 + (end.field_1352 - start.field_1352) * r[0],
                        start.field_1351 + (end.field_1351 - start.field_1351) * r[0], start.field_1350 + (end.field_1350 - start.field_1350) * r[0]);
                best = new class_3965(p, class_2350.values()[(int) r[1]], pos, r[0] == 0);
            }
        }
        return best;
    }

    private double[] clip(class_238 b) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350};
        double[] d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        double[] min = {b.field_1323, b.field_1322, b.field_1321}, max = {b.field_1320, b.field_1325, b.field_1324};
        double t0 = 0, t1 = 1;
        int side = 1;
        int[][] faces = {{4, 5}, {0, 1}, {2, 3}};
        for (int a = 0; a < 3; a++) {
            if (d[a] == 0) {
                if (s[a] < min[a] || s[a] > max[a]) return null;
                continue;
            }
            double ta = (min[a] - s[a]) / d[a], tb = (max[a] - s[a]) / d[a];
            int face = d[a] > 0 ? faces[a][0] : faces[a][1];
            if (ta > tb) { double t = ta; ta = tb; tb = t; }
            if (ta > t0) { t0 = ta; side = face; }
            t1 = Math.min(t1, tb);
            if (t0 > t1) return null;
        }
        return new double[]{t0, side};
    }

    public enum class_3960 {
        field_17558
    }

    public enum class_242 {
        field_1348
    }
}

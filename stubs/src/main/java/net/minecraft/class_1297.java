// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568, class_1275, net.fabricmc.fabric.api.attachment.v1.AttachmentTarget {
    private static int nextId = 1;
    private final class_1299<?> type;
    private class_1937 world;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    protected final class_5819 random = class_5819.method_43049(uuid.getLeastSignificantBits());
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    public double field_6014, field_6036, field_5969;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;
    protected boolean onGround, touchingWater;
    private boolean removed, noGravity, glowing, sneaking, sprinting;
    private int fireTicks;
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public class_5455 method_56673() {
        return world.method_30349();
    }

    public class_5819 method_59922() {
        return random;
    }

    @Override
    public int method_5628() {
        return id;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public void method_5773() {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        field_6012++;
        method_5876();
        if (fireTicks > 0) {
            if (touchingWater) fireTicks = 0;
            else if (fireTicks-- % 20 == 0 && this instanceof class_1309) method_5643(world.method_48963().onFire(), 1.0F);
        }
        // This stub removes every entity at this depth, whereas Minecraft discards only non-living
        // entities here and makes living ones take out-of-world damage each tick instead.
        if (pos.field_1351 < class_1937.BOTTOM_Y - 64) method_31472();
    }

    // Gravity pulls only over ground: the stand-in world has no terrain, so falling into nothing is left out.
    protected void applyGravity(double gravity) {
        if (noGravity || onGround) return;
        int x = (int) Math.floor(pos.field_1352), z = (int) Math.floor(pos.field_1350);
        for (int y = (int) Math.floor(pos.field_1351) - 1; y >= class_1937.BOTTOM_Y; y--) {
            if (!world.method_8320(new class_2338(x, y, z)).method_26215()) {
                velocity = velocity.method_1031(0, -gravity, 0);
                return;
            }
        }
    }

    /**
     * Unlike Minecraft's collision-aware movement, this stub checks only the single block column
     * under the entity's centre, and only while moving down or level, so walls, ceilings and the
     * entity's width never stop it.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        double x = pos.field_1352 + movement.field_1352, y = pos.field_1351 + movement.field_1351, z = pos.field_1350 + movement.field_1350;
        int bx = (int) Math.floor(x), bz = (int) Math.floor(z);
        onGround = false;
        if (movement.field_1351 <= 0) {
            for (int by = (int) Math.floor(pos.field_1351 - 1.0E-4); by >= (int) Math.floor(y - 1.0E-4); by--) {
                if (!world.method_8320(new class_2338(bx, by, bz)).method_26215()) {
                    y = by + 1;
                    onGround = true;
                    velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
                    break;
                }
            }
        }
        double dy = y - pos.field_1351;
        pos = new class_243(x, y, z);
        if (onGround) {
            if (field_6017 > 0) method_5747(field_6017, 1.0F, world.method_48963().fall());
            field_6017 = 0;
        } else if (dy < 0) {
            field_6017 -= (float) dy;
        }
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_2350 method_5735() {
        class_2350[] horizontal = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return horizontal[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    @Override
    public class_238 method_5829() {
        double w = method_17681() / 2;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + method_17682(), pos.field_1350 + w);
    }

    public float method_17681() {
        return type.width;
    }

    public float method_17682() {
        return type.height;
    }

    public float method_5751() {
        return method_17682() * 0.85F;
    }

    public class_243 method_33571() {
        return pos.method_1031(0, method_5751(), 0);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public class_243 method_5720() {
        return method_5828(1.0F);
    }

    /**
     * tickDelta is ignored in this stub, whereas Minecraft interpolates pitch and yaw from the
     * previous tick.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 v) {
        return method_5649(v.field_1352, v.field_1351, v.field_1350);
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.pos);
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /**
     * Minecraft tests the water fluid tag over the bounding box, so waterlogged blocks and partial
     * contact count, whereas this stub compares only the block at the feet with the water block.
     */
    public boolean method_5876() {
        class_2338 p = method_24515();
        touchingWater = world.method_8320(p).method_26204() == class_2246.field_10382;
        if (touchingWater) field_6017 = 0;
        return touchingWater;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    public boolean method_5851() {
        return glowing;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * This stub always reports no vehicle, whereas in Minecraft this reports whether the entity is
     * riding something.
     */
    public boolean method_5765() {
        return false;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Minecraft's version writes more keys than this stub, such as air, portal cooldown, tags and
     * passengers.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("Pos", doubles(pos.field_1352, pos.field_1351, pos.field_1350));
        nbt.method_10566("Motion", doubles(velocity.field_1352, velocity.field_1351, velocity.field_1350));
        class_2499 rotation = new class_2499();
        rotation.add(class_2494.method_23244(yaw));
        rotation.add(class_2494.method_23244(pitch));
        nbt.method_10566("Rotation", rotation);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10539("UUID", new int[]{(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(),
                (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
        if (noGravity) nbt.method_10556("NoGravity", true);
        if (glowing) nbt.method_10556("Glowing", true);
        net.fabricmc.fabric.api.attachment.v1.AttachmentTarget.writeAttachments(this, nbt);
        method_5652(nbt);
        return nbt;
    }

    private static class_2499 doubles(double... values) {
        class_2499 list = new class_2499();
        for (double v : values) list.add(class_2489.method_23241(v));
        return list;
    }

    private static double at(class_2499 list, int i) {
        return ((class_2514) list.get(i)).method_10697();
    }

    public void method_5651(class_2487 nbt) {
        class_2499 p = nbt.method_10554("Pos", 6), m = nbt.method_10554("Motion", 6), r = nbt.method_10554("Rotation", 5);
        if (p.size() == 3) method_5808(at(p, 0), at(p, 1), at(p, 2), r.size() == 2 ? (float) at(r, 0) : yaw, r.size() == 2 ? (float) at(r, 1) : pitch);
        if (m.size() == 3) method_18800(at(m, 0), at(m, 1), at(m, 2));
        field_6017 = nbt.method_10583("FallDistance");
        fireTicks = nbt.method_10550("Fire");
        onGround = nbt.method_10577("OnGround");
        int[] u = nbt.method_10561("UUID");
        if (u.length == 4) uuid = new UUID((long) u[0] << 32 | u[1] & 0xFFFFFFFFL, (long) u[2] << 32 | u[3] & 0xFFFFFFFFL);
        noGravity = nbt.method_10577("NoGravity");
        glowing = nbt.method_10577("Glowing");
        net.fabricmc.fabric.api.attachment.v1.AttachmentTarget.readAttachments(this, nbt);
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    @Override
    public class_2561 method_5797() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    @Override
    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", " + pos + "]";
    }
}

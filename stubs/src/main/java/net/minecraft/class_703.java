// Stand-in for Minecraft's Particle (class_703): position, velocity, colour and age, moved each tick without collisions.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected boolean field_3843;
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected float field_3841 = 1.0F;
    protected float field_28786 = 0.98F;
    protected final class_5819 field_3840 = class_5819.method_43053();

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = this.field_3858 = x;
        this.field_3854 = this.field_3838 = y;
        this.field_3871 = this.field_3856 = z;
        this.field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        double vx = velocityX + (field_3840.method_43058() * 2.0 - 1.0) * 0.4F;
        double vy = velocityY + (field_3840.method_43058() * 2.0 - 1.0) * 0.4F;
        double vz = velocityZ + (field_3840.method_43058() * 2.0 - 1.0) * 0.4F;
        double speed = (field_3840.method_43058() + field_3840.method_43058() + 1.0) * 0.15F;
        double length = Math.sqrt(vx * vx + vy * vy + vz * vz);
        this.field_3852 = vx / length * speed * 0.4F;
        this.field_3869 = vy / length * speed * 0.4F + 0.1F;
        this.field_3850 = vz / length * speed * 0.4F;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    public abstract class_3999 method_18122();

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);
}

// Stand-in for Minecraft's BillboardParticle (class_3940): a square of side 2*scale drawn facing the viewer.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1F * (field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        float x = (float) (field_3858 + tickDelta * (field_3874 - field_3858));
        float y = (float) (field_3838 + tickDelta * (field_3854 - field_3838));
        float z = (float) (field_3856 + tickDelta * (field_3871 - field_3856));
        // Ignores the camera; Minecraft rotates the quad to face it.
        float[][] corners = {{-1, -1, 1, 1}, {-1, 1, 1, 0}, {1, 1, 0, 0}, {1, -1, 0, 1}};
        for (float[] c : corners) {
            // Fixed full light and 0 to 1 UVs; Minecraft uses the particle's brightness and sprite
            // bounds.
            vertexConsumer.method_22912(x + c[0] * field_17867, y + c[1] * field_17867, z)
                    .method_22913(c[2], c[3])
                    .method_1336((int) (field_3861 * 255), (int) (field_3842 * 255), (int) (field_3859 * 255), (int) (field_3841 * 255))
                    .method_60803(15728880);
        }
    }
}

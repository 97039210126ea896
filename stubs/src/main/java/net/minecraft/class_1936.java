// Stand-in for Minecraft's WorldAccess (class_1936).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    class_6762<class_2248> method_8397();

    void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz);

    class_5819 method_8409();

    MinecraftServer method_8503();

    void method_39279(class_2338 pos, class_2248 block, int delay);
}

// Stand-in for Minecraft's AnimationState (class_7094).
package net.minecraft;

public class class_7094 {
    public long startedAt = -1;

    public void method_41322(int age) {
        startedAt = age;
    }
}

// Stand-in for Minecraft's Criterion (class_179).
package net.minecraft;

public interface class_179<T extends class_184> {
    default class_175<T> method_53699(T conditions) {
        return new class_175<>(this, conditions);
    }
}

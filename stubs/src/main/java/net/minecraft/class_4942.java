// Stand-in for Minecraft's Model (class_4942): a parent model id.
package net.minecraft;

public class class_4942 {
    public final class_2960 parent;

    public class_4942(class_2960 parent) {
        this.parent = parent;
    }
}

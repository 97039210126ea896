// Stand-in for Minecraft's Stat (class_3445).
package net.minecraft;

public class class_3445<T> {
    private final String name;

    public class_3445(String name) {
        this.name = name;
    }

    public String method_14958() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

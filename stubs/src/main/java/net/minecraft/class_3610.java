// Stand-in for Minecraft's FluidState (class_3610).
package net.minecraft;

public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610("minecraft:empty"), WATER = new class_3610("minecraft:water");
    private final String fluid;

    private class_3610(String fluid) { this.fluid = fluid; }

    public boolean method_15769() { return this == EMPTY; }
    @Override public String toString() { return fluid; }
}

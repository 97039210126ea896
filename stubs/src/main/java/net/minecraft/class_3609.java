// Stand-in for Minecraft's FlowableFluid (class_3609).
package net.minecraft;

public class class_3609 {
    private final class_3610 still;

    public class_3609(class_3610 still) { this.still = still; }

    /**
     * Falling is ignored; Minecraft sets it on the returned state.
     */
    public class_3610 method_15729(boolean falling) { return still; }
}

// Stand-in for Minecraft's PathNodeType (class_7).
package net.minecraft;

public enum class_7 {
    field_6(-1.0F), field_9(8.0F), field_14(-1.0F), field_18(8.0F);

    private final float defaultPenalty;
    class_7(float defaultPenalty) { this.defaultPenalty = defaultPenalty; }

    public float method_11() { return defaultPenalty; }
}

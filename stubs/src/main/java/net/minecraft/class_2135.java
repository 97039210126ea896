// Stand-in for Minecraft's TickCriterion (class_2135).
package net.minecraft;

public class class_2135 implements class_179<class_2135.class_2137> {
    public record class_2137() implements class_184 {
        public static class_175<class_2137> method_49195() {
            return class_174.TICK.method_53699(new class_2137());
        }
    }
}

// Stand-in for Minecraft's ImpossibleCriterion (class_2062).
package net.minecraft;

public class class_2062 implements class_179<class_2062.class_2063> {
    public record class_2063() implements class_184 {
    }
}

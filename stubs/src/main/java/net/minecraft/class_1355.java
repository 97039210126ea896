// Stand-in for Minecraft's GoalSelector (class_1355).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    public record Prioritized(int priority, class_1352 goal) {
    }

    private final List<Prioritized> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Prioritized(priority, goal));
        goals.sort(Comparator.comparingInt(Prioritized::priority));
    }

    public void method_6275() {
        // Ticks every goal, skipping Minecraft's start checks and control conflicts.
        for (Prioritized p : goals) p.goal().method_6268();
    }
}

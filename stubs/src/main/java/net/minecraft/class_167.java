// Stand-in for Minecraft's AdvancementProgress (class_167): which criteria of an advancement are obtained.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_167 {
    /**
     * Only a flag is kept for each criterion, while Minecraft also records when each one was
     * obtained.
     */
    final Map<String, Boolean> criteria = new LinkedHashMap<>();
    private final List<List<String>> requirements;

    public class_167(Iterable<String> criteriaNames, List<List<String>> requirements) {
        for (String name : criteriaNames) criteria.put(name, false);
        this.requirements = requirements;
    }

    public boolean method_740() {
        if (requirements.isEmpty()) return false;
        for (List<String> any : requirements) {
            if (any.stream().noneMatch(c -> Boolean.TRUE.equals(criteria.get(c)))) return false;
        }
        return true;
    }

    public boolean method_845(String name) {
        if (!Boolean.FALSE.equals(criteria.get(name))) return false;
        criteria.put(name, true);
        return true;
    }

    public Iterable<String> method_731() {
        List<String> out = new ArrayList<>();
        criteria.forEach((k, v) -> { if (!v) out.add(k); });
        return out;
    }
}

// Stand-in for Minecraft's Team (class_268).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_268 {
    public final String name;
    public final Set<String> players = new LinkedHashSet<>();
    public class_124 color = class_124.field_1070;
    public boolean showFriendlyInvisibles = true;

    public class_268(String name) {
        this.name = name;
    }

    /**
     * Setting the color notifies no scoreboard, unlike Minecraft's Team.
     */
    public void method_1141(class_124 color) {
        this.color = color;
    }

    public void method_1143(boolean showFriendlyInvisibles) {
        this.showFriendlyInvisibles = showFriendlyInvisibles;
    }
}

// Stand-in for Minecraft's CriterionConditions (class_184).
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_184 {
    // The "conditions" object of the criterion JSON, or null when it has none.
    default JsonObject toJson() {
        return null;
    }
}

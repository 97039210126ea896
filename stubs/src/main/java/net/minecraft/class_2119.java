// Stand-in for Minecraft's RecipeUnlockedCriterion (class_2119).
package net.minecraft;

import com.google.gson.JsonObject;

public class class_2119 implements class_179<class_2119.Conditions> {
    public record Conditions(class_2960 recipe) implements class_184 {
        public JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("recipe", recipe.toString());
            return o;
        }
    }
}

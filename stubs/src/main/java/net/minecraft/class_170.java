// Stand-in for Minecraft's AdvancementRewards (class_170).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Only experience and recipes are carried here, while Minecraft's rewards also have loot tables
 * and a function.
 */
public record class_170(int experience, List<class_2960> recipes) {
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (experience != 0) o.addProperty("experience", experience);
        if (!recipes.isEmpty()) {
            JsonArray a = new JsonArray();
            recipes.forEach(r -> a.add(r.toString()));
            o.add("recipes", a);
        }
        return o;
    }

    public static class class_171 {
        private int experience;
        private final List<class_2960> recipes = new ArrayList<>();

        public static class_171 method_750(int experience) {
            return new class_171().experience(experience);
        }

        public static class_171 recipe(class_2960 recipe) {
            class_171 b = new class_171();
            b.recipes.add(recipe);
            return b;
        }

        public class_171 experience(int experience) {
            this.experience += experience;
            return this;
        }

        public class_170 build() {
            return new class_170(experience, List.copyOf(recipes));
        }
    }
}

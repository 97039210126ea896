// Stand-in for Minecraft's RecipeExporter (class_8790); the recipe is handed over as its JSON.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    void method_53819(class_2960 recipeId, JsonObject recipe, class_8779 advancement);

    default class_161.class_162 method_53818() {
        return class_161.class_162.method_707().parent(class_2960.method_60656("recipes/root")).anyOf();
    }
}

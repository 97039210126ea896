// Stand-in for Minecraft's CraftingRecipeJsonBuilder (class_5797).
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_5797 {
    protected final class_7800 category;
    protected final class_1792 output;
    protected final int count;
    protected final Map<String, class_175<?>> criteria = new LinkedHashMap<>();

    protected class_5797(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    protected abstract JsonObject recipeJson();

    public void method_10431(class_8790 exporter) {
        method_17972(exporter, class_7923.field_41178.method_10221(output));
    }

    public void method_17972(class_8790 exporter, class_2960 recipeId) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + recipeId);
        JsonObject recipe = recipeJson();
        recipe.addProperty("category", category.craftingCategory);
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", class_7923.field_41178.method_10221(output).toString());
        recipe.add("result", result);
        class_161.class_162 adv = exporter.method_53818()
                .method_705("has_the_recipe", class_174.RECIPE_UNLOCKED.method_53699(new class_2119.Conditions(recipeId)))
                .method_703(class_170.class_171.recipe(recipeId));
        criteria.forEach(adv::method_705);
        class_2960 advId = class_2960.method_60655(recipeId.method_12836(), "recipes/" + category.getName() + "/" + recipeId.method_12832());
        exporter.method_53819(recipeId, recipe, adv.method_695(advId));
    }

    protected static JsonObject ingredient(Object itemOrTag) {
        JsonObject o = new JsonObject();
        if (itemOrTag instanceof class_6862<?> tag) o.addProperty("tag", tag.comp_327().toString());
        else o.addProperty("item", class_7923.field_41178.method_10221(((class_1935) itemOrTag).method_8389()).toString());
        return o;
    }
}

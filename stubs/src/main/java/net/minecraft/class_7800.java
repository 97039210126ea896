// Stand-in for Minecraft's RecipeCategory (class_7800).
package net.minecraft;

/**
 * Minecraft's enum also has transportation, tools, combat and brewing categories.
 */
public enum class_7800 {
    field_40634("building_blocks", "building"),
    field_40635("decorations", "misc"),
    field_40636("redstone", "redstone"),
    field_40640("food", "misc"),
    field_40642("misc", "misc");

    private final String name;
    public final String craftingCategory;

    class_7800(String name, String craftingCategory) {
        this.name = name;
        this.craftingCategory = craftingCategory;
    }

    public String getName() {
        return name;
    }
}

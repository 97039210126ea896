// Stand-in for Minecraft's RandomChanceLootCondition (class_219).
package net.minecraft;

import com.google.gson.JsonObject;

public record class_219(float chance) implements class_5341 {
    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(chance);
    }

    public boolean test(class_47 context) {
        return context.method_294().method_43057() < chance;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("condition", "minecraft:random_chance");
        o.addProperty("chance", chance);
        return o;
    }
}

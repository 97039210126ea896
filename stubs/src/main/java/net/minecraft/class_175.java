// Stand-in for Minecraft's AdvancementCriterion (class_175).
package net.minecraft;

import com.google.gson.JsonObject;

public record class_175<T extends class_184>(class_179<T> trigger, T conditions) {
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("trigger", class_174.ID.get(trigger).toString());
        JsonObject c = conditions.toJson();
        if (c != null) o.add("conditions", c);
        return o;
    }
}
